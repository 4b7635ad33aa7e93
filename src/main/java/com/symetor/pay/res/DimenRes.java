/*
 * Plain int constants grouped by part of the pay screens. The private constructor keeps the class
 * from being instantiated. A class with the same simple name in com.symetor.pay.resources holds
 * the web pay screen sizes, so the import decides which one a caller gets.
 */
package com.symetor.pay.res;

/**
 * 支付界面尺寸（文字大小为sp，其余为像素）
 */
public final class DimenRes {
	// 账户列表行
	public static final int textSize = 16;
	/**
	 * Rows use 20 on the sides and 16 at top and bottom.
	 */
	public static final int paddingLeft = 20;
	public static final int paddingTop = 16;
	public static final int paddingRight = 20;
	public static final int paddingBottom = 16;
	// 账户文字
	public static final int accountTextSize = 16;
	/**
	 * Account text uses half the row's side padding.
	 */
	public static final int accountPaddingLeft = 10;
	public static final int accountPaddingTop = 8;
	public static final int accountPaddingRight = 10;
	public static final int accountPaddingBottom = 8;
	// 数字键盘
	public static final int keyboardBarHeight = 80;
	/**
	 * Keyboard button text is 2 larger than the list text.
	 */
	public static final int keyboardButtonTextSize = 18;
	// 金额
	public static final int labelPadding = 10;
	public static final int labelTextSize = 18;
	// 处理中对话框
	public static final int processPaddingLeft = 30;
	/**
	 * The processing dialog uses more side padding than top and bottom padding.
	 */
	public static final int processPaddingTop = 20;
	public static final int processPaddingRight = 30;
	public static final int processPaddingBottom = 20;
	public static final int processTextSize = 16;

	/**
	 * Constants only; never instantiated.
	 */
	private DimenRes() {
	}
}
