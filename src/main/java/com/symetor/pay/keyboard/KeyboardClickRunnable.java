/*
 * Delayed task, posted by the click listener, that recomputes the offset from the field's current
 * screen position and shifts the root view again. It acts only while the keyboard is both shifted
 * and active, so a cancel, an OK or a focus loss before it runs leaves the layout alone.
 */
package com.symetor.pay.keyboard;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 键盘主线事件处理器
 */
final class KeyboardClickRunnable implements Runnable {
	/**
	 * 键盘点击侦听器
	 */
	final KeyboardClickListener clickListener;
	/**
	 * 界面
	 */
	private final View view;

	/**
	 * 使用指定参数创建KeyboardClickRunnable的新实例
	 * @param clickListener 键盘点击侦听器
	 * @param view 界面
	 */
	KeyboardClickRunnable(KeyboardClickListener clickListener, View view) {
		this.clickListener = clickListener;
		this.view = view;
	}

	@Override
	public void run() {
		NumericKeyboard keyboard = clickListener.keyboard;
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
				// 计算顶视图的偏移量
				int[] coordinates = new int[2];
				view.getLocationOnScreen(coordinates);
				keyboard.offset = coordinates[1] + view.getHeight() - keyboard.screenHeight
						+ keyboard.popupHeight;
				if (keyboard.offset > 0) {
					// The new bounds are computed from the saved original bounds, not the current
					// ones, so running after the listener has already shifted the view does not
					// move it twice; a zero or negative offset leaves it where it is.
					keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop - keyboard.offset,
							keyboard.savedRight, keyboard.savedBottom - keyboard.offset);
				}
				keyboard.shifted = true;
			}
		}
	}

}
