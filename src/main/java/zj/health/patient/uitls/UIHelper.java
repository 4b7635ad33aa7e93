/*
 * Builds Android AlertDialog prompts for confirmations and notices. Each dialog takes the caller's
 * Context and either a shared tip title or an online-question title. Every factory returns the
 * dialog from create() without showing it, so the caller must call show(). Most pair a cancel
 * button that has no listener, which only dismisses, with an OK button wired to the caller's
 * listener, so any follow-up action belongs in that listener. Message text comes either from a
 * string resource or from a string the caller passes in.
 */
package zj.health.patient.uitls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

import com.lanrelor.changhai.hospital.R;

/**
 * Holds only static factories, and final keeps it from being subclassed; the Context each method
 * receives must be able to host a dialog window, such as an Activity.
 */
public final class UIHelper {

	/**
	 * On OK, the listener receives the dialog and DialogInterface.BUTTON_POSITIVE; a null ok makes
	 * OK behave like cancel and simply dismiss.
	 */
	public static Dialog exit(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_register);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}

    /**
     * Identical to exit apart from the message resource, so changes to button layout must be made
     * in both.
     */
    public static Dialog exit1(Context cxt, OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(R.string.tip);
        b.setMessage(R.string.tip_register_1);
        b.setNegativeButton(R.string.tip_cancel, null);
        b.setPositiveButton(R.string.tip_ok, ok);
        return b.create();
    }

	/**
	 * This and the four bank_ methods below share one layout and differ only in the message
	 * resource they load.
	 */
	public static Dialog bank(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_ccb_pay);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	public static Dialog bank_icbc(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_icbc_pay);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	public static Dialog bank_zfb(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_zfb_pay);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	public static Dialog bank_ghw(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_ghw_pay);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	/**
	 * The message comes from tip_icbc_pingan, not a pingan-specific resource name, so editing that
	 * string also affects any other screen that reads it.
	 */
	public static Dialog bank_pingan(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_icbc_pingan);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	public static Dialog pay(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_ccb_pay_1);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}

	/**
	 * Overload that shows caller-built text, letting the message include runtime values that a
	 * fixed resource cannot hold.
	 */
	public static Dialog pay(Context cxt, String msg, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(msg);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}

	/**
	 * Has no cancel button, but the builder stays cancelable by default, so Back dismisses without
	 * calling ok.
	 */
	public static Dialog reportTip(Context cxt, String msg, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(msg);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
	public static Dialog getPass(Context cxt, OnClickListener ok) {
		AlertDialog.Builder b = new AlertDialog.Builder(cxt);
		b.setTitle(R.string.tip);
		b.setMessage(R.string.tip_find_pass);
		b.setNegativeButton(R.string.tip_cancel, null);
		b.setPositiveButton(R.string.tip_ok, ok);
		return b.create();
	}
    public static Dialog finishAskOnline(Context cxt, OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(R.string.tip);
        b.setMessage(R.string.tip_ask_online);
        b.setNegativeButton(R.string.tip_cancel, null);
        b.setPositiveButton(R.string.tip_ok, ok);
        return b.create();
    }
    /**
     * Uses a different title and adds the platform info icon, unlike the tip-titled dialogs above.
     */
    public static Dialog AskOnlineSubmit(Context cxt, OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(R.string.ask_online_msg);
        b.setIcon(android.R.drawable.ic_dialog_info);
        b.setMessage(R.string.ask_online_submit_success);
        b.setNegativeButton(R.string.tip_cancel, null);
        b.setPositiveButton(R.string.tip_ok, ok);
        return b.create();
    }

    /**
     * Takes the listener before the message, the reverse of pay(Context, String, OnClickListener),
     * so callers must keep that order.
     */
    public static Dialog AskOnlineSubmitError(Context cxt, OnClickListener ok, String error) {
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(R.string.ask_online_msg);
        b.setIcon(android.R.drawable.ic_dialog_info);
        b.setMessage(error);
        b.setNegativeButton(R.string.tip_cancel, null);
        b.setPositiveButton(R.string.tip_ok, ok);
        return b.create();
    }

    /**
     * Reuses the online-question title with the investigation message resource.
     */
    public static Dialog InvestigateSubmit(Context cxt, OnClickListener ok) {
        AlertDialog.Builder b = new AlertDialog.Builder(cxt);
        b.setTitle(R.string.ask_online_msg);
        b.setIcon(android.R.drawable.ic_dialog_info);
        b.setMessage(R.string.investigate_content_dialog);
        b.setNegativeButton(R.string.tip_cancel, null);
        b.setPositiveButton(R.string.tip_ok, ok);
        return b.create();
    }

}
