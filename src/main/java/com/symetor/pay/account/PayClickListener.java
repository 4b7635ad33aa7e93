/*
 * Collects the account, password and check code into the static inputValues array, checks them
 * and, if they pass, hands them to PayService.request. Any problem is shown through a DialogUtils
 * message dialog. The remember switch is read last, so the account is saved even when the checks
 * fail.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.res.LabelStrings;
import com.symetor.pay.dialog.DialogUtils;
import com.symetor.pay.net.PayService;

@Instrumented
final class PayClickListener implements View.OnClickListener {
	//进入付款监听器
	final AccountPayInputActivity activity;

	PayClickListener(AccountPayInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, PayClickListener.class);
		// Each click builds a fresh array: index 0 is the account, 1 the password and 2 the check
		// code.
		AccountPayInputActivity.inputValues = new String[3];
		AccountPayInputActivity.inputValues[0] = AccountPayInputActivity.accountInput.getText().toString();

		// A masked account is resolved back to the stored full account
		if (AccountPayInputActivity.inputValues[0].contains("***")) {
			try {
				// The masked text is mapped to a key through accountKeys, and accountStore returns
				// the full number for that key. An empty result keeps the masked text.
				String number = this.activity.accountKeys
						.lookup(AccountPayInputActivity.inputValues[0]);
				String temp = this.activity.accountStore.find(number).getAccountNumber();
				if (!DialogUtils.isEmpty(temp))
					AccountPayInputActivity.inputValues[0] = temp;
			} catch (Exception localException) {
				// If the lookup throws, the masked text stays as the account value.
				localException.toString();
			}
		}
		AccountPayInputActivity.inputValues[1] = this.activity.passwordInput.getText().toString();
		AccountPayInputActivity.inputValues[2] = AccountPayInputActivity.checkCodeInput.getText().toString();
		
		// All three fields must be non-empty. Only the password also has a length rule of at least
		// 4 characters, so "123" shows tooShortMessage.
		if ((AccountPayInputActivity.inputValues[0].length() > 0)
				&& AccountPayInputActivity.inputValues[1].length() > 0
				&& AccountPayInputActivity.inputValues[2].length() > 0) {
			if (AccountPayInputActivity.inputValues[1].length() < 4) {
				DialogUtils.showMessageDialog(AccountPayInputActivity.context,
						LabelStrings.tooShortMessage);
			} else {
				// setInputs must come before request so the service sees this click's values.
				PayService.setInputs(AccountPayInputActivity.inputValues);
				try {
					PayService.request(1, AccountPayInputActivity.context);
				} catch (Exception localException1) {
					DialogUtils.showMessageDialog(AccountPayInputActivity.context,
							localException1.toString());
				}
			}
		} else {
			DialogUtils.showMessageDialog(AccountPayInputActivity.context,
					LabelStrings.emptyFieldMessage);
		}

		// This runs whatever the checks decided, and it saves the account after any masked text
		// has been resolved.
		if (this.activity.rememberSwitch.isChecked()) {
			AccountPayInputActivity.rememberAccount = true;
			AccountPayInputActivity.savedAccount = AccountPayInputActivity.inputValues[0];
		}
	}
}
