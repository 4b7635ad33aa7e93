/*
 * Lists exam reports a page at a time for one push id and opens a report's detail screen when its
 * row is tapped. newInstance stores the id in the arguments and onCreate reads it back into the id
 * field. createLoader then passes that field to ReportJCHistoryListTask, and createAdapter shows
 * the rows through ReportJCAdapter.
 */
package com.lanrelor.changhai.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ReportJCAdapter;
import com.lanrelor.changhai.hospital.model.ReportJCListModel;
import com.lanrelor.changhai.hospital.report.task.ReportJCHistoryListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;

/**
 * Exam reports sent by a push, listed by the push's id.
 */
public class ReportJCHistoryListFragment extends PagedItemMultiTypeFragment<ReportJCListModel> {

	/**
	 * The argument key shared by newInstance and onCreate; both must use the same key or the id is
	 * lost.
	 */
	private static final String ID = "id";

	/**
	 * Stays 0 when the fragment has no arguments, and 0 is then the id sent to the task.
	 */
	long id;

	public static ReportJCHistoryListFragment newInstance(long id) {
		Bundle args = new Bundle();
		args.putLong(ID, id);
		ReportJCHistoryListFragment f = new ReportJCHistoryListFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments survive recreation, so the id is always read from them.
		Bundle args = getArguments();
		if (args != null) {
			id = args.getLong(ID);
		}
	}

	@Override
	protected List<ReportJCListModel> createListData() {
		return new ArrayList<ReportJCListModel>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		// Uses the id field as onCreate left it.
		return new ReportJCHistoryListTask(getActivity(), this).setClass(id);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// getItemAtPosition counts any header views, so the row is read from the list's own
		// adapter and not from the item list by index.
		ReportJCListModel model = (ReportJCListModel) l.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), ReportJCDetailActivity.class);
		// Sends the whole clicked model under the key "model".
		intent.putExtra("model", model);
		startActivity(intent);
	}

	@Override
	protected MultiTypeFactoryAdapter<ReportJCListModel> createAdapter(List<ReportJCListModel> items) {
		return new ReportJCAdapter(getActivity(), items);
	}

}
