/*
 * Applies the select-all box to every row of the history adapter. When checked, it marks each
 * position true and adds each record's id to selectedIds. When unchecked, it marks each position
 * false and empties selectedIds. The delete button follows the same state, and
 * notifyDataSetChanged then redraws the rows from the updated map.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.model.AccountInfo;

@Instrumented
final class SelectAllClickListener implements View.OnClickListener {
	final AccountPayHistoryActivity activity;

	SelectAllClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, SelectAllClickListener.class);
		if (this.activity.selectAllBox.isChecked()) {
			// The loop runs over the adapter count. A position beyond records gets an empty
			// AccountInfo instead of a stored one.
			int maxCount = this.activity.adapter.getCount();
			for (int i = 0; i < maxCount; i++) {
				this.activity.adapter.checkedStates.put(Integer.valueOf(i), true);
				AccountInfo accountInfo = new AccountInfo();
				if (i < this.activity.records.size()) {
					accountInfo = (AccountInfo) this.activity.records.get(i);
				}
				this.activity.adapter.selectedIds.add("" + accountInfo.getId());

			}
			this.activity.deleteButton.setEnabled(true);
		} else {
			int maxCount = this.activity.adapter.getCount();
			for (int i = 0; i < maxCount; i++) {
				this.activity.adapter.checkedStates.put(Integer.valueOf(i), false);
			}
			this.activity.adapter.selectedIds.clear();
			this.activity.deleteButton.setEnabled(false);
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}
