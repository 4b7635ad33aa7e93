/*
 * OK button of the keypad popup. It closes the popup, clears the input field, puts the cursor at 0
 * and marks the keyboard inactive so that pending delayed shifts do nothing. Like the cancel
 * button, it then sends message code 201 to the keyboard's handler.
 */
package com.symetor.pay.keyboard;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
/**
 * 键盘OK侦听器
 */
final class KeyboardOkListener implements OnClickListener {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;
	
	/**
	 * 使用指定参数创建KeyboardOkListener的新实例
	 * @param keyboard 键盘
	 */
	KeyboardOkListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}
	
	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, KeyboardOkListener.class);
		// 消除弹出窗口
		keyboard.popup.dismiss();
		// 设置初始值
		keyboard.input.setText("");
		keyboard.input.setSelection(0);
		keyboard.active = false;

		Message keyboardMsg = keyboard.handler.obtainMessage(201);
		keyboard.handler.sendMessage(keyboardMsg);
	}
}
