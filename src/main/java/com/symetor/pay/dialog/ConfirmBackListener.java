/*
 * Dialog button handler that closes the account input screen when the shared DialogUtils mode is 0
 * and ignores the click for any other mode.
 */
package com.symetor.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.symetor.pay.account.AccountPayInputActivity;

/**
 * 点击返回确认侦听器
 */
final class ConfirmBackListener implements DialogInterface.OnClickListener {
	/**
	 * Context对象
	 */
	private final Context context;
	
	/**
	 * 使用指定参数创建ConfirmBackListener的新实例
	 * @param context Context对象
	 */
	ConfirmBackListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The mode is read when the button is clicked, not when the dialog was built, so a later
		// mode change still applies.
		switch (DialogUtils.getMode()) {
		case 0:
			AccountPayInputActivity.closeInput(context);
			break;
		default:
			break;
		}
	}
}
