/*
 * Shows a loading text in a dialog that ignores taps outside it. The text's string resource is
 * kept in resId, so a resource set before the view exists is applied when onCreate sets the
 * content.
 */
package com.pelvofen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvofen.tools.R;

/**
 * A small dialog with a spinner and a text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	private int resId = R.string.dialog_loading_text;

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
		((TextView) findViewById(R.id.dialog_loading_text)).setText(resId);
	}

	public void setResId(int resId) {
		this.resId = resId;
		// findViewById gives null before onCreate has set the content, so in that case only resId
		// is stored.
		TextView text = (TextView) findViewById(R.id.dialog_loading_text);
		if (text != null) {
			text.setText(resId);
		}
	}
}
