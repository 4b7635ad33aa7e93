/*
 * Closes the account payment input screen when its close control is tapped, after reporting the
 * click to the crash trail.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class CloseClickListener implements View.OnClickListener {
	final AccountPayInputActivity activity;

	CloseClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, CloseClickListener.class);
		this.activity.finish();
	}
}
