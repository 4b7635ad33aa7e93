/*
 * Handles the delete button on the history screen. With nothing selected it only disables itself.
 * Otherwise it asks for confirmation in a dialog whose OK button runs DeleteConfirmListener and
 * whose cancel button just closes the dialog.
 */
package com.symetor.pay.account;

import android.app.AlertDialog;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.symetor.pay.res.LabelStrings;

@Instrumented
final class HistoryDeleteClickListener implements View.OnClickListener {
	final AccountPayHistoryActivity activity;

	HistoryDeleteClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		CrashTrail.getInstance().onClickEventEnter(v, HistoryDeleteClickListener.class);
		// An empty selectedIds means no row is checked, so the button is switched off and no
		// dialog is shown.
		if (this.activity.adapter.selectedIds.size() == 0) {
			this.activity.deleteButton.setEnabled(false);
		} else {
			this.activity.deleteButton.setEnabled(true);
			new AlertDialog.Builder(this.activity.context).setTitle(LabelStrings.title).setMessage(
					LabelStrings.deleteMessage).setPositiveButton(LabelStrings.ok,
					new DeleteConfirmListener(this)).setNegativeButton(LabelStrings.cancel, null).show();
		}

	}
}
