/*
 * Requests a new check code image only after the previous one has been shown or replaced by the
 * failure image, which is when BackgroundImageCallback sets checkCodeLoaded.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class SubmitClickListener implements View.OnClickListener {
	final AccountPayInputActivity activity;

	SubmitClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, SubmitClickListener.class);
		// Only reload once the previous check code image has been handled
		if (this.activity.checkCodeLoaded) {
			// A null task means there is no earlier load to cancel.
			if (this.activity.checkCodeTask != null)
				this.activity.checkCodeTask.cancel();
			activity.loadCheckCode(AccountPayInputActivity.context);
		}
	}
}
