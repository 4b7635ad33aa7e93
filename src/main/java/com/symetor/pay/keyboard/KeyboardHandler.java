/*
 * The handler is bound to the main looper, so the restored layout always happens on the UI thread,
 * whichever thread sends the message. It reads the keyboard's saved bounds and clears its shifted
 * flag.
 */
package com.symetor.pay.keyboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 键盘事件处理器
 * 键盘关闭（消息201）后将移动过的视图恢复到原来的位置
 */
final class KeyboardHandler extends Handler {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;

	KeyboardHandler(NumericKeyboard keyboard) {
		super(Looper.getMainLooper());
		this.keyboard = keyboard;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored; because shifted is cleared, a repeated 201 does
		// nothing.
		if (msg.what == 201 && keyboard.rootView != null && keyboard.shifted) {
			keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop, keyboard.savedRight,
					keyboard.savedBottom);
			keyboard.shifted = false;
		}
	}
}
