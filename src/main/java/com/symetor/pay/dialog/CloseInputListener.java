/*
 * Dialog button handler that sends one of two close broadcasts, chosen by the step type, and only
 * when the action code is 0. Any other action code, or a step type other than 1 or 2, leaves the
 * switch without doing anything.
 */
package com.symetor.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.symetor.pay.account.AccountPayInputActivity;

/**
 * 关闭输入侦听器
 */
final class CloseInputListener implements DialogInterface.OnClickListener {
	/**
	 * 事件方式，为0时处理关闭
	 */
	private final int actionType;
	/**
	 * 关闭类型:1、关闭信息输入<br>
	 * 			 2、关闭确认支付<br>
	 */
	private final int stepType;
	/**
	 * Context对象
	 */
	private final Context context;
	
	/**
	 * 使用指定参数创建CloseInputListener的新实例
	 * @param actionType 事件方式
	 * @param stepType 关闭类型
	 * @param context Context对象
	 */
	CloseInputListener(int actionType, int stepType, Context context) {
		this.actionType = actionType;
		this.stepType = stepType;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent;
		switch (actionType) {
		case 0:
			switch (stepType) {
			case 1:
				// 关闭输入广播
				intent = new Intent();
				intent.setAction("com.symetor.pay.CLOSEING_INPUT_CCBPAY");
				context.sendBroadcast(intent);
				break;
			case 2:
				// 关闭确认广播
				intent = new Intent();
				intent.setAction("com.symetor.pay.CLOSEING_CONFIRM_CCBPAY");
				context.sendBroadcast(intent);
				// Only the confirm step also closes the input screen, and only after its broadcast
				// has been sent.
				AccountPayInputActivity.closeInput(context);
				break;
			}
		case 1:
		case 2:
		case 3:
			break;
		}
	}
}
