/*
 * Chinese texts for the pay screens, kept as constants. Several names hold the same text, for
 * example title and dialogTitle, or ok and confirmText, so changing one leaves the others as they
 * are.
 */
package com.symetor.pay.res;

/**
 * 支付界面文字
 */
public final class LabelStrings {
	/**
	 * Shown when too few digits were entered.
	 */
	public static final String tooShortMessage = "输入的位数不足，请重新输入";
	public static final String emptyFieldMessage = "请填写完整信息";
	public static final String title = "提示";
	public static final String deleteMessage = "确定删除选中的账户吗？";
	public static final String ok = "确定";
	public static final String cancel = "取消";
	/**
	 * Same text as title.
	 */
	public static final String dialogTitle = "提示";
	public static final String confirmText = "确定";
	public static final String defaultButtonText = "确认支付";
	public static final String alternateButtonText = "返回";
	/**
	 * Text of the keyboard's clear key.
	 */
	public static final String keyboardClearText = "清除";

	private LabelStrings() {
	}
}
