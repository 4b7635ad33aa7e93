/*
 * Keeps the remember-account switch, the static rememberAccount flag and the switch background in
 * step after each tap. When on, it sets the flag and shows the open image; when off, it clears the
 * flag and shows the close image. PayClickListener later reads the same switch to decide whether
 * to save the account.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.dialog.AssetDrawables;

@Instrumented
final class SwitchToggleClickListener implements View.OnClickListener {
	final AccountPayInputActivity activity;

	SwitchToggleClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, SwitchToggleClickListener.class);
		if (this.activity.rememberSwitch.isChecked()) {
			AccountPayInputActivity.rememberAccount = true;
			// setChecked repeats the state just read, so the switch and the flag agree.
			this.activity.rememberSwitch.setChecked(true);
			this.activity.rememberSwitch
					.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(
							AccountPayInputActivity.context, "image/ccb_pay_open.png"));
		} else {
			AccountPayInputActivity.rememberAccount = false;
			this.activity.rememberSwitch.setChecked(false);
			this.activity.rememberSwitch
					.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(
							AccountPayInputActivity.context, "image/ccb_pay_close.png"));
		}
	}
}
