/*
 * Does the same mask clearing as MaskClearClickListener, but when the account input gains focus.
 * Losing focus, or unmasked text, leaves the field unchanged.
 */
package com.symetor.pay.account;

import android.view.View;

final class MaskClearFocusListener implements View.OnFocusChangeListener {

	final AccountPayInputActivity activity;

	MaskClearFocusListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		if (focused)
			if (AccountPayInputActivity.accountInput.getText().toString().contains("***")) {
				AccountPayInputActivity.accountInput.getText().clear();
				return;
			}
	}
}
