/*
 * Acts only when the back key is released while the keyboard's popup is showing. It consumes that
 * event by returning true, and returns false for every other key so normal handling goes on.
 */
package com.symetor.pay.keyboard;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

/**
 * 返回键侦听器
 * 键盘显示时按返回键关闭键盘
 */
final class KeyboardKeyListener implements OnKeyListener {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;

	KeyboardKeyListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Checking only ACTION_UP means one press acts once, not on both down and up.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& keyboard.popup != null && keyboard.popup.isShowing()) {
			// active is cleared before dismissKeyboard is called.
			keyboard.active = false;
			keyboard.dismissKeyboard();
			return true;
		}
		return false;
	}
}
