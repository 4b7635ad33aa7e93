/*
 * Records a tap on a row check box in the history adapter's shared checkedStates map and
 * selectedIds collection, then derives the select-all box and the delete button from the whole
 * map.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.model.AccountInfo;

import java.util.List;

@Instrumented
final class CheckBoxClickListener implements View.OnClickListener {
	private final int position;
	private final List items;
	final AccountItemView itemView;

	CheckBoxClickListener(AccountItemView itemView, int position, List items) {
		this.itemView = itemView;
		this.position = position;
		this.items = items;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, CheckBoxClickListener.class);
		// The box has already toggled itself by the time onClick runs, so its current state is
		// stored as it is.
		this.itemView.activity.adapter.checkedStates.put(Integer.valueOf(this.position),
				this.itemView.checkBox.isChecked());
		AccountInfo accountInfo = new AccountInfo();
		// A position past the end of the list uses an empty AccountInfo instead of reading beyond
		// the list.
		if (this.position < this.items.size()) {
			accountInfo = (AccountInfo) this.items.get(this.position);
		}
		if (((Boolean) this.itemView.activity.adapter.checkedStates.get(Integer.valueOf(this.position)))
				.booleanValue()) {
			// Ids are stored as text, so adding and removing must build the same string form of
			// the id.
			this.itemView.activity.adapter.selectedIds.add(accountInfo.getId() + "");
		} else {
			this.itemView.activity.adapter.selectedIds.remove(accountInfo.getId().toString());
		}
		// Only positions already put in the map count here. Select-all is checked only when no
		// stored state is false, and delete is enabled while at least one is true.
		if (this.itemView.activity.adapter.checkedStates.containsValue(false))
			this.itemView.activity.selectAllBox.setChecked(false);
		else {
			this.itemView.activity.selectAllBox.setChecked(true);
		}
		if (this.itemView.activity.adapter.checkedStates.containsValue(true))
			this.itemView.activity.deleteButton.setEnabled(true);
		else
			this.itemView.activity.deleteButton.setEnabled(false);
	}
}
