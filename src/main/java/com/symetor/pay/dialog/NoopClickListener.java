/*
 * Dialog button listener that does nothing, leaving only the dialog's own dismissal on click.
 */
package com.symetor.pay.dialog;

import android.content.DialogInterface;

/**
 * 无操作点击侦听器
 */
final class NoopClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
