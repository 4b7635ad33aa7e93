/*
 * Horizontal row holding one full-width black TextView, sized and padded from DimenRes, that shows
 * an account string taken from a caller's map.
 */
package com.symetor.pay.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.pay.res.DimenRes;

import java.util.Map;

/**
 * 文本行类
 */
final class AccountTextRow extends LinearLayout {
	/**
	 * 账户显示文本框
	 */
	protected TextView accountView;
	
	/**
	 * 使用指定参数创建AccountTextRow的新实例
	 * @param context 键盘活动环境
	 */
	public AccountTextRow(Context context) {
		super(context);
		this.setOrientation(HORIZONTAL);

		accountView = new TextView(getContext());
		accountView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		accountView.setTextSize(DimenRes.accountTextSize);
		accountView.setTextColor(Color.BLACK);
		accountView.setPadding(DimenRes.accountPaddingLeft, DimenRes.accountPaddingTop,
				DimenRes.accountPaddingRight, DimenRes.accountPaddingBottom);
		this.addView(accountView);
	}
	
	/**
	 * 绑定账号
	 * @param map HashMap对象
	 */
	public void bindAccount(Map map) {
		// A missing "account" key gives null, which TextView shows as empty text; a value that is
		// not a CharSequence throws ClassCastException.
		accountView.setText((CharSequence) map.get("account"));
	}
}
