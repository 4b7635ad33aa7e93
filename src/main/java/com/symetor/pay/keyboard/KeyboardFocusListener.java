/*
 * Focus handler for the input field that drives the keypad popup and the layout shift. On gaining
 * focus it hides the system keyboard and captures the root view's original bounds once. It then
 * lifts the root view so the field stays above the popup, schedules KeyboardFocusRunnable to redo
 * that after focusDelay, and shows the popup if it is hidden. On losing focus it lays the root
 * view back out at the saved bounds and dismisses the popup.
 */
package com.symetor.pay.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘焦点侦听器
 */
final class KeyboardFocusListener implements OnFocusChangeListener {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;

	/**
	 * 使用指定参数创建KeyboardFocusListener的新实例
	 * 
	 * @param keyboard 键盘
	 */
	KeyboardFocusListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onFocusChange(View v, boolean focus) {
		// active becomes true even when focus is lost; a pending delayed task is then stopped by
		// shifted being reset below, not by active.
		keyboard.active = true;
		keyboard.input.setInputType(InputType.TYPE_NULL);

		InputMethodManager imManager = (InputMethodManager) keyboard.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imManager.hideSoftInputFromWindow(keyboard.input.getWindowToken(), 0);

		if (focus) {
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
				v.getLocationOnScreen(coordinates);
				keyboard.offset = coordinates[1] + v.getHeight() - keyboard.screenHeight
						+ keyboard.popupHeight;
				if (keyboard.offset > 0) {
					keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop - keyboard.offset,
							keyboard.savedRight, keyboard.savedBottom - keyboard.offset);
				}
				keyboard.shifted = true;
			}
			new Handler(Looper.getMainLooper()).postDelayed(new KeyboardFocusRunnable(this, v),
					NumericKeyboard.focusDelay);

			if (!keyboard.popup.isShowing()) {
				keyboard.popup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			// 切换回之前的值
			if ((keyboard.rootView != null) && (keyboard.shifted)) {
				// The bounds come from the first capture, and because metricsCaptured stays true
				// they are never refreshed after a later layout change.
				keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop,
						keyboard.savedRight, keyboard.savedBottom);
				keyboard.shifted = false;
			}
			if (keyboard.popup.isShowing()) {
				keyboard.popup.dismiss();
			}
		}
	}
}
