/*
 * Delayed task, posted by the focus listener, that recomputes the offset from the field's current
 * screen position after focusDelay and shifts the root view again. It runs only while the keyboard
 * is still shifted and active, so a focus loss, an OK or a cancel in the meantime leaves the
 * layout untouched.
 */
package com.symetor.pay.keyboard;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 键盘事件处理类
 */
final class KeyboardFocusRunnable implements Runnable {
	/**
	 * 表示KeyboardFocusListener对象
	 */
	final KeyboardFocusListener focusListener;
	/**
	 * 键盘视图
	 */
	private final View view;

	/**
	 * 使用指定参数创建KeyboardFocusRunnable的新实例
	 * @param focusListener 表示KeyboardFocusListener对象
	 * @param view 键盘视图
	 */
	KeyboardFocusRunnable(KeyboardFocusListener focusListener, View view) {
		this.focusListener = focusListener;
		this.view = view;
	}

	@Override
	public void run() {
		NumericKeyboard keyboard = focusListener.keyboard;
		if ((keyboard.shifted) && (keyboard.active)) {
			// 重新计算偏移并移动根视图
			if (keyboard.rootView != null) {
				if (!keyboard.metricsCaptured) {
					keyboard.savedLeft = keyboard.rootView.getLeft();
					keyboard.savedRight = keyboard.rootView.getRight();
					keyboard.savedTop = keyboard.rootView.getTop();
					keyboard.savedBottom = keyboard.rootView.getBottom();
					keyboard.metricsCaptured = true;
					DisplayMetrics dm = new DisplayMetrics();
					((Activity) keyboard.context).getWindowManager().getDefaultDisplay()
							.getMetrics(dm);
					keyboard.screenHeight = dm.heightPixels;
				}
				// Calculate the offset for the top view
				int[] coordinates = new int[2];
				view.getLocationOnScreen(coordinates);
				// A field that already sits above the popup area gives a zero or negative offset
				// and no move, and each move starts from the saved bounds, so repeated runs do not
				// stack.
				keyboard.offset = coordinates[1] + view.getHeight() - keyboard.screenHeight
						+ keyboard.popupHeight;
				if (keyboard.offset > 0) {
					keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop - keyboard.offset,
							keyboard.savedRight, keyboard.savedBottom - keyboard.offset);
				}
				keyboard.shifted = true;
			}
		}
	}

}
