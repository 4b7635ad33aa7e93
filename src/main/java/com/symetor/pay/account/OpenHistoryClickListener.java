/*
 * Opens the account history screen from the payment input screen. The intent is built from the
 * static AccountPayInputActivity.context but is started through this listener's own activity
 * instance.
 */
package com.symetor.pay.account;

import android.content.Intent;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class OpenHistoryClickListener implements View.OnClickListener {
	final AccountPayInputActivity activity;

	OpenHistoryClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, OpenHistoryClickListener.class);
		//账户付款输入界面打开账户付款记录方法
		Intent intent = new Intent(AccountPayInputActivity.context, AccountPayHistoryActivity.class);
		
		this.activity.startActivity(intent);
	}
}
