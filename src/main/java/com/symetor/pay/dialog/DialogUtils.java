/*
 * Static helpers for the payment screens. Four methods each show an AlertDialog with the shared
 * title, the given message and one confirm button, and that button's listener decides what
 * follows: a close broadcast, a cancel broadcast, nothing, or closing input by mode. Other helpers
 * add a divider or a label to a caller's LinearLayout. A static mode field, shared process-wide
 * and reset to 0 by resetMode, drives the back dialog's listener and the button label.
 * showProcessDialog builds a non-cancelable progress dialog and returns it together with its text
 * view in a map, so the caller can update or dismiss it.
 */
package com.symetor.pay.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symetor.pay.res.DimenRes;
import com.symetor.pay.res.LabelStrings;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框助手
 */
public final class DialogUtils {
	/**
	 * 当前模式
	 */
	private static int mode = 0;
	/**
	 * 保留的状态值，此处未使用
	 */
	private static int status = 0;
	
	/**
	 * 显示关闭确认对话框
	 * @param action 事件方式，为0时处理关闭
	 * @param mode 关闭类型:1、关闭信息输入<br>
	 * 					   2、关闭确认支付<br>
	 * @param context Context对象
	 * @param msg 错误消息
	 * @see AlertDialog
	 */
	public static void showCloseConfirm(int action, int mode, Context context, String msg) {
		// The listener acts only when action is 0 and then picks the input or confirm close
		// broadcast from mode 1 or 2; this mode parameter shadows the static field.
		new AlertDialog.Builder(context).setTitle(LabelStrings.dialogTitle).setMessage(msg).setPositiveButton(LabelStrings.confirmText, 
				new CloseInputListener(action, mode, context)).show();
	}

	/**
	 * 发送取消支付广播
	 * @param action 事件方式，为0时取消支付
	 * @param context Context对象
	 */
	public static void sendCancelBroadcast(int action, Context context) {
		Intent intent;
		// Action 0 sends the broadcast; codes 1, 2 and any other value leave the switch without
		// sending anything.
		switch (action) {
		case 0:
			// 取消支付广播
			intent = new Intent();
			intent.setAction("com.symetor.pay.CANCEL_CCBPAY");
			context.sendBroadcast(intent);
			break;
		case 1:
		case 2:
			break;
		}
	}

	/**
	 * 显示确认对话框
	 * @param action 事件方式，为0时取消支付
	 * @param context Context对象
	 * @param msg 错误消息
	 */
	public static void showConfirmDialog(int action, Context context, String msg) {
		new AlertDialog.Builder(context).setTitle(LabelStrings.dialogTitle).setMessage(msg).setPositiveButton(LabelStrings.confirmText, 
				new CancelPayListener(action, context)).show();
	}

	/**
	 * 显示消息对话框
	 * @param context Context对象
	 * @param msg 错误消息
	 * @see AlertDialog
	 */
	public static void showMessageDialog(Context context, String msg) {
		// The listener does nothing, so a click only lets AlertDialog dismiss the dialog as its
		// buttons do by default.
		new AlertDialog.Builder(context).setTitle(LabelStrings.dialogTitle).setMessage(msg).setPositiveButton(LabelStrings.confirmText, 
				new NoopClickListener()).show();
	}
	
	/**
	 * 重置模式
	 */
	public static void resetMode() {
		mode = 0;
	}

	/**
	 * 添加分割格
	 * @param linearLayout 表示线性布局对象
	 * @param context Context对象
	 */
	public static void addDivider(LinearLayout linearLayout, Context context) {
		// A full-width gray View 1 pixel high serves as the line; the height is in raw pixels, not
		// dp.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		View line = new View(context);
		line.setBackgroundColor(Color.GRAY);
		linearLayout.addView(line, params);
	}

	/**
	 * 添加金额展示字段
	 * @param presentationLayout 表示LinearLayout布局对象
	 * @param amount 交易金额
	 * @param context Context对象
	 */
	public static void addLabel(LinearLayout presentationLayout, String amount, Context context) {
		TextView amountView = new TextView(context);
		amountView.setTextColor(Color.BLACK);
		amountView.setTextSize(DimenRes.labelTextSize);
		amountView.setText(amount);
		amountView.setPadding(DimenRes.labelPadding, DimenRes.labelPadding, DimenRes.labelPadding, DimenRes.labelPadding);
		presentationLayout.addView(amountView);
	}
	
	/**
	 * 更新按钮显示文本
	 * @param button 表示Button对象
	 */
	public static void updateButtonText(TextView button) {
		// Mode 0 picks the default label, and any other value, including a negative one, picks the
		// alternate.
		button.setText(0 == mode ? LabelStrings.defaultButtonText : LabelStrings.alternateButtonText);
	}
	
	/**
	 * 判断对象是否为空
	 * 					
	 * @param v Object对象
	 * @return true表示v为空，否则为false
	 */
	public static boolean isEmpty(Object v) {
		// Only null and the String "" count as empty; a String of spaces, or an empty
		// StringBuilder, is not empty, because equals compares against a String.
		return (v == null) || ("".equals(v));
	}
	/**
	 * 获取当前模式
	 * @return 当前模式
	 */
	public static int getMode() {
		return mode;
	}

	/**
	 * 显示返回提示对话框
	 * @param context Context对象
	 * @param msg 错误消息
	 */
	public static void showBackDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setTitle(LabelStrings.dialogTitle).setMessage(msg).setPositiveButton(LabelStrings.confirmText, 
				new ConfirmBackListener(context)).show();
	}

	/**
	 * 显示处理中对话框
	 * 
	 * @param content 要显示的内容
	 * @param context Context对象
	 * @return HashMap对象
	 */
	public static Map showProcessDialog(String content, Context context) {
		AlertDialog processDialog = new AlertDialog.Builder(context).create();

		// show() must come first, because it runs the dialog's creation and installs the standard
		// alert layout; called earlier, the setContentView further down would be overwritten.
		processDialog.show();
		// Back cannot dismiss this dialog, so the caller must dismiss the one taken from the
		// returned map.
		processDialog.setCancelable(false);

		LinearLayout outterMostLayout = new LinearLayout(context);
		outterMostLayout.setOrientation(LinearLayout.VERTICAL);

		outterMostLayout.setBackgroundDrawable(AssetDrawables
				.loadNinePatchDrawable(context, "image/ccb_pay_process_dialog.9.png"));

		outterMostLayout.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		// 进度条所在层
		LinearLayout animateLayout = new LinearLayout(context);
		animateLayout.setOrientation(LinearLayout.HORIZONTAL);
		animateLayout.setGravity(Gravity.CENTER_VERTICAL);
		animateLayout.setBackgroundColor(Color.parseColor("#404040"));
		animateLayout.setPadding(DimenRes.processPaddingLeft, DimenRes.processPaddingTop,
				DimenRes.processPaddingRight, DimenRes.processPaddingBottom);
		animateLayout.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		outterMostLayout.addView(animateLayout);

		ProgressBar bar = new ProgressBar(context);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		animateLayout.addView(bar, params);

		LinearLayout outBox = new LinearLayout(context);
		outBox.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		animateLayout.addView(outBox);

		TextView textView = new TextView(context);
		textView.setText(content);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(DimenRes.processTextSize);

		params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		outBox.addView(textView, params);

		Window window = processDialog.getWindow();

		window.setContentView(outterMostLayout);
		
		// The raw map holds the AlertDialog under "dlg" and the message view under "textView";
		// callers cast the values back, so these keys are part of the contract.
		Map params1 = new HashMap();
		params1.put("dlg", processDialog);
		params1.put("textView", textView);
		
		return params1;
	}
}
