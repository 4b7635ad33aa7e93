/*
 * Dialog button handler that passes its stored action code and Context to
 * DialogUtils.sendCancelBroadcast on every click; that method sends the cancel broadcast only when
 * the code is 0.
 */
package com.symetor.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 取消支付侦听器
 */
final class CancelPayListener implements DialogInterface.OnClickListener {
	/**
	 * 事件方式，为0时取消支付
	 */
	private final int action;
	/**
	 * Context对象
	 */
	private final Context context;
	
	/**
	 * 使用指定参数创建CancelPayListener的新实例
	 * @param action 事件方式
	 * @param context Context对象
	 */
	CancelPayListener(int action, Context context) {
		this.action = action;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogUtils.sendCancelBroadcast(action, context);
	}
}
