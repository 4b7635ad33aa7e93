/*
 * Builds loading dialogs with the default loading text unless a string resource id is given, and
 * returns each dialog without showing it here.
 */
package zj.health.patient.uitls;

import android.app.Dialog;
import android.content.Context;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.LoadingDialog;

public final class DialogHelper {
	private DialogHelper() {
	}

	public static Dialog loadingDialog(Context context) {
		return loadingDialog(context, R.string.dialog_loading_text);
	}

	public static Dialog loadingDialog(Context context, int text) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setResId(text);
		return dialog;
	}
}
