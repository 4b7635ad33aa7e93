/*
 * When tapped, clears the static account input if it still holds a masked account containing
 * "***", so the user types a full number instead of editing the mask. Unmasked text is left alone.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class MaskClearClickListener implements View.OnClickListener {
	final AccountPayInputActivity activity;

	MaskClearClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, MaskClearClickListener.class);
		if (AccountPayInputActivity.accountInput.getText().toString().contains("***"))
			AccountPayInputActivity.accountInput.getText().clear();
	}
}
