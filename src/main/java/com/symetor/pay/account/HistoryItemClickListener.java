/*
 * Picks an account from the history list: outside edit mode, the tapped row's "account" value is
 * handed to AccountPayInputActivity.setAccount and the history screen closes.
 */
package com.symetor.pay.account;

import android.view.View;
import android.widget.AdapterView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final AccountPayHistoryActivity activity;

	HistoryItemClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CrashTrail.getInstance().onItemClickEnter(view, position, HistoryItemClickListener.class);
		// In edit mode a row tap does nothing here; selection goes through the check box and label
		// listeners instead.
		if (!this.activity.editMode) {
			// The adapter's items must be HashMaps holding a String under "account" for this cast
			// to succeed.
			String AccountNumber = (String) ((HashMap) this.activity.listView.getAdapter().getItem(position)).get(
					"account");
			AccountPayInputActivity.setAccount(AccountNumber);
			this.activity.finish();
		}
	}
}
