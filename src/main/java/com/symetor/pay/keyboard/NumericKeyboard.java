/*
 * Custom numeric keypad bound to one EditText and shown in a PopupWindow. setupKeyboard must run
 * before the keypad can appear, because it builds the popup with a button bar above the caller's
 * key view, sizes it to half the screen height, and installs key, focus and click listeners on the
 * input. Those listeners and their delayed runnables share this object's package-private fields:
 * the popup, the saved root-view bounds, the screen and popup heights, and the shifted,
 * metricsCaptured and active flags that decide when the root view moves. Closing through
 * dismissKeyboard or either bar button sends message 201 to the handler.
 */
package com.symetor.pay.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.symetor.pay.dialog.AssetDrawables;
import com.symetor.pay.res.DimenRes;
import com.symetor.pay.res.LabelStrings;

/**
 * 数字键盘类
 */
public final class NumericKeyboard {
	/**
	 * 键盘活动环境
	 */
	Context context;
	/**
	 * 输入框
	 */
	EditText input;
	/**
	 * 显示键盘的窗口
	 */
	PopupWindow popup;
	/**
	 * 键盘弹出框的高度
	 */
	int popupHeight;
	/**
	 * 屏幕高度
	 */
	int screenHeight;
	/**
	 * 视图根节点
	 */
	View rootView;
	/**
	 * 偏移量
	 */
	int offset = 0;
	/**
	 * 保留边界的四个整型：左、上、右以及底边
	 */
	int savedLeft;
	int savedTop;
	int savedRight;
	int savedBottom;
	/**
	 * 节点运动状态
	 */
	boolean shifted = false;
	/**
	 * 是否已经捕获度量以避免重做
	 */
	boolean metricsCaptured = false;
	/**
	 * 若键盘当前处于活动状态：即刻点击/聚焦后
	 */
	boolean active = false;
	/**
	 * 事件处理器
	 */
	Handler handler = new KeyboardHandler(this);

	/**
	 * 延迟重新计算偏移的毫秒数
	 */
	static int focusDelay = 1000;

	/**
	 * 使用指定参数创建NumericKeyboard的新实例
	 * @param context 键盘活动环境
	 * @param input 输入框
	 */
	public NumericKeyboard(Context context, EditText input) {
		this.context = context;
		this.input = input;
		if (context instanceof Activity) {
			// rootView stays null when context is not an Activity or no content view is found.
			// The listeners then never move the layout and only show the popup.
			this.rootView = ((Activity) context).getWindow().findViewById(android.R.id.content);
		}
	}
	
	/**
	 * 取消键盘显示
	 */
	public void dismissKeyboard() {
		// Does nothing when setupKeyboard has not run or the popup is already hidden, so no 201
		// message is sent in those cases.
		if ((popup != null)
				&& (popup.isShowing())) {
			popup.dismiss();
			Message msg = handler.obtainMessage(201);
			handler.sendMessage(msg);
		}
	}

	/**
	 * 安装键盘
	 * @param keysView 键盘视图
	 */
	public void setupKeyboard(View keysView) {
		// 弹出面板的主布局
		LinearLayout mainViewLayout = new LinearLayout(context);
		mainViewLayout
				.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
						"image/ccb_pay_keybord_background.9.png"));
		mainViewLayout.setOrientation(LinearLayout.VERTICAL);
		mainViewLayout.setGravity(Gravity.TOP);
		mainViewLayout.setPadding(3, 0, 3, 3);
		// 从屏幕度量获取高度
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 指定大小为屏幕的50%
		popupHeight = dm.heightPixels / 2;
		// 设置弹出面板
		if (popup == null) {
			// Only the first setup call creates the window; later calls keep that window with its
			// first content and height, though popupHeight is still updated for the offset
			// calculation.
			popup = new PopupWindow(mainViewLayout, LinearLayout.LayoutParams.FILL_PARENT,
					popupHeight);
		}

		// 专门键盘处理
		input.setOnKeyListener(new KeyboardKeyListener(this));
		// 此视图上每个改变的焦点事件被触发后
		OnFocusChangeListener focusListener = new KeyboardFocusListener(this);
		input.setOnFocusChangeListener(focusListener);
		// 触摸事件处理
		input.setOnClickListener(new KeyboardClickListener(this));

		// 确定/取消按钮栏
		LinearLayout keys = new LinearLayout(context);
		keys.setOrientation(LinearLayout.HORIZONTAL);
		keys.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
				"image/ccb_pay_keybord_okcancel_bar.9.png"));
		// Each child gets FILL_PARENT width with weight 1, so the two buttons and the empty
		// TextView spacer between them each take a third of the bar's width.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,
				1.0f);

		// Despite the variable names, this left button is labelled keyboardClearText and clears
		// the input through KeyboardOkListener, while the right one, labelled confirmText, closes
		// the keypad and keeps the text through KeyboardCancelListener.
		Button ok = new Button(context);
		ok.setText(LabelStrings.keyboardClearText);
		// The negative int is a packed ARGB value, which setTextColor takes directly.
		ok.setTextColor(-1427181842);
		ok.setTextSize(DimenRes.keyboardButtonTextSize);
		ok.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
				"image/ccb_pay_keybord_okcancel.9.png"));
        if (ok.isSelected() || ok.isPressed())
        {
        	ok.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
        			"image/ccb_pay_keybord_okcancel_clicked.9.png"));
		}
        else
        {
        	ok.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
        			"image/ccb_pay_keybord_okcancel.9.png"));
		}
		ok.setOnClickListener(new KeyboardOkListener(this));

		Button cancel = new Button(context);
		cancel.setText(LabelStrings.confirmText);
		cancel.setTextColor(-1427181842);
		cancel.setTextSize(DimenRes.keyboardButtonTextSize);
		cancel.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
				"image/ccb_pay_keybord_okcancel.9.png"));
        if (cancel.isSelected() || cancel.isPressed())
        {
        	cancel.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
        			"image/ccb_pay_keybord_okcancel_clicked.9.png"));
		}
        else
        {
        	cancel.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
        			"image/ccb_pay_keybord_okcancel.9.png"));
		}
		cancel.setOnClickListener(new KeyboardCancelListener(this));

		keys.addView(ok, buttonParams);
		keys.addView(new TextView(context), buttonParams);
		keys.addView(cancel, buttonParams);

		// The bar is added first, so it sits above the caller's key view at the top of the
		// vertical popup layout.
		mainViewLayout.addView(keys, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, DimenRes.keyboardBarHeight, 2.0f));
		// 输入键盘
		mainViewLayout.addView(keysView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,
				2.0f));
	}
}
