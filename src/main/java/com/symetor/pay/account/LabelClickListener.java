/*
 * Makes a tap on a row's text act like a tap on its check box. It flips the box itself, then
 * updates the same shared checkedStates and selectedIds, and recomputes the select-all box and
 * delete button the same way CheckBoxClickListener does.
 */
package com.symetor.pay.account;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.model.AccountInfo;

import java.util.List;

@Instrumented
final class LabelClickListener implements View.OnClickListener {
	private final int position;
	private final List items;
	final AccountItemView itemView;

	LabelClickListener(AccountItemView itemView, int position, List items) {
		this.itemView = itemView;
		this.position = position;
		this.items = items;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, LabelClickListener.class);
		// A tap on the label does not toggle the box on its own, so the flip must come before the
		// new state is stored.
		this.itemView.checkBox.setChecked(!this.itemView.checkBox.isChecked());
		this.itemView.activity.adapter.checkedStates.put(Integer.valueOf(this.position),
				this.itemView.checkBox.isChecked());
		AccountInfo accountInfo = new AccountInfo();
		// A position past the end of items falls back to an empty AccountInfo.
		if (this.position < this.items.size()) {
			accountInfo = (AccountInfo) this.items.get(this.position);
		}
		if (((Boolean) this.itemView.activity.adapter.checkedStates.get(Integer.valueOf(this.position)))
				.booleanValue()) {
			this.itemView.activity.adapter.selectedIds.add(accountInfo.getId() + "");
		} else {
			this.itemView.activity.adapter.selectedIds.remove(accountInfo.getId().toString());
		}
		// Select-all stays checked only while every recorded state is true; delete is enabled
		// while any of them is true.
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
