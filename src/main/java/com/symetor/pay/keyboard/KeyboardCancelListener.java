/*
 * Cancel button of the keypad popup. It closes the popup, marks the keyboard inactive so that
 * pending delayed shift tasks do nothing, and sends message code 201 to the keyboard's handler.
 * Unlike the OK listener, it leaves the input text as it is.
 */
package com.symetor.pay.keyboard;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
/**
 * 取消侦听器
 */
final class KeyboardCancelListener implements OnClickListener {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;
	
	/**
	 * 使用指定参数创建KeyboardCancelListener的新实例
	 * @param keyboard 键盘
	 */
	KeyboardCancelListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, KeyboardCancelListener.class);
		// 消除弹出窗口
		keyboard.popup.dismiss();
		keyboard.active = false;

		Message keyboardMsg = keyboard.handler.obtainMessage(201);
		keyboard.handler.sendMessage(keyboardMsg);
	}
}
