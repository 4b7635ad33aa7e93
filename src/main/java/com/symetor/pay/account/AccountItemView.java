/*
 * Builds one row of the account history list: a label showing an account's display text beside a
 * check box. Both are wired to listeners that keep the history adapter's selection state in step.
 * The two listeners get the same position and list, so tapping either one updates the same adapter
 * entry.
 */
package com.symetor.pay.account;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.pay.res.DimenRes;
import com.symetor.pay.model.AccountInfo;

import java.util.List;

public final class AccountItemView extends LinearLayout {
	public TextView label;
	public CheckBox checkBox;
	final AccountPayHistoryActivity activity;

	public AccountItemView(AccountPayHistoryActivity activity,Context context, int position, List items) {
		super(context);
		this.activity=activity;
		setOrientation(LinearLayout.HORIZONTAL);

		String accountName = "";
		// position must be a valid index into items and the element must be an AccountInfo, or
		// this get and cast throw before the row is built.
		AccountInfo accountInfo = (AccountInfo) items.get(position);
		// If getDisplayText throws, the label keeps the empty string set above.
		try {
			accountName = accountInfo.getDisplayText();
		} catch (Exception localException) {
			localException.toString();
		}
		label = new TextView(getContext());
		label.setText(accountName);
		label.setTextSize(DimenRes.textSize);
		label.setPadding(DimenRes.paddingLeft, DimenRes.paddingTop, DimenRes.paddingRight,
				DimenRes.paddingBottom);
		label.setTextColor(Color.BLACK);
		// A weight of 2 lets the label take the width left over after the wrap-content check box.
		label.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				2.0F));
		addView(label);

		checkBox = new CheckBox(getContext());
		checkBox.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		checkBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		addView(checkBox);

		checkBox.setOnClickListener(new CheckBoxClickListener(this, position, items));
		
		// Making the label clickable lets a tap on the text toggle the row through
		// LabelClickListener.
		label.setClickable(true);

		label.setOnClickListener(new LabelClickListener(this, position, items));
	}
}
