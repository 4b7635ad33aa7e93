/*
 * Click handler for the input field that keeps the system soft keyboard hidden and opens the
 * custom keypad popup. When the field is focused and the popup is hidden, it captures the root
 * view's bounds and the screen height once. It then lifts the root view by as much as the field
 * would reach into the popup area, shows the popup at the bottom, and schedules
 * KeyboardClickRunnable to repeat the shift after focusDelay milliseconds.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

/**
 * 触摸侦听器
 */
@Instrumented
final class KeyboardClickListener implements OnClickListener {
	/**
	 * 键盘
	 */
	final NumericKeyboard keyboard;

	/**
	 * 使用指定参数创建KeyboardClickListener的新实例
	 * @param keyboard 键盘
	 */
	KeyboardClickListener(NumericKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, KeyboardClickListener.class);
		keyboard.active = true;
		// TYPE_NULL together with hiding the input method keeps the system keyboard from appearing
		// over the custom popup.
		keyboard.input.setInputType(InputType.TYPE_NULL);

		InputMethodManager imManager = (InputMethodManager) keyboard.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imManager.hideSoftInputFromWindow(keyboard.input.getWindowToken(), 0);

		if (v.isFocused()) {
			if (!keyboard.popup.isShowing()) {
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
					int[] coordinates = new int[2];
					v.getLocationOnScreen(coordinates);
					// The offset is how far the field's bottom reaches below the top of a popup of
					// popupHeight at the screen bottom; for example, a field at y 1500 and 100
					// high, on a 2000-pixel screen with a 1000-pixel popup, gives 1500 + 100 -
					// 2000 + 1000 = 600, so the root moves up 600 pixels.
					keyboard.offset = coordinates[1] + v.getHeight() - keyboard.screenHeight
							+ keyboard.popupHeight;
					if (keyboard.offset > 0) {
						keyboard.rootView.layout(keyboard.savedLeft, keyboard.savedTop
								- keyboard.offset, keyboard.savedRight, keyboard.savedBottom
								- keyboard.offset);
					}
					keyboard.shifted = true;
				}
				// 延迟后重新计算偏移
				new Handler(Looper.getMainLooper()).postDelayed(new KeyboardClickRunnable(this, v),
						NumericKeyboard.focusDelay);
				// 显示与输入框相联系的弹出窗口
				keyboard.popup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}
	}
}
