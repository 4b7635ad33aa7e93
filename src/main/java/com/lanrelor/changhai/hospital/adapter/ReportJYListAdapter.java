/*
 * Shows ReportJYListModel items in four row kinds through MultiTypeFactoryAdapter. For a view type
 * number, getChildLayoutId picks the layout and createViewHolder picks the holder, so both
 * switches must map the same numbers to layouts whose ids the holder binds. Type 0 is a header row
 * showing specimen and report time, type 1 a single-key row showing only the report time, and
 * types 2 and 3 are searching and history rows. The holders for types 2 and 3 write no item data.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ReportJYListModel;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ReportJYListAdapter extends MultiTypeFactoryAdapter<ReportJYListModel> {
	public ReportJYListAdapter(Context context, List<ReportJYListModel> list) {
		super(context, list);
	}

	@Override
	public int getViewTypeCount() {
		// Counts the type numbers 0 to 3 that both switches below handle; a new row kind needs
		// this raised and a case added to each switch.
		return 4;
	}

	@Override
	protected int getChildLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.list_item_report;
			case 1:
				return R.layout.list_item_singel_key;
			case 2:
				return R.layout.list_item_report_searching;
			case 3:
				return R.layout.list_item_report_history;
			default:
				return R.layout.list_item_report;
		}
	}

	@Override
	protected MultiTypeViewHolderFactory<ReportJYListModel> createViewHolder(View view, int viewType) {
		// Each case must return a holder whose injected ids exist in the layout that
		// getChildLayoutId gives for the same type, or view binding throws.
		switch (viewType) {
		case 0:
			return new HeaderViewHolder(view);
		case 1:
			return new ViewHolder(view);
		case 2:
			return new SearchingViewHolder(view);
		case 3:
			return new TitleViewHolder(view);
		default:
			return new ViewHolder(view);
		}
	}

	static class HeaderViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJYListModel> {
		@InjectView(R.id.report_name)
		TextView report_name;
		@InjectView(R.id.report_number)
		TextView report_code;
		@InjectView(R.id.report_time)
		TextView report_time;

		public HeaderViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJYListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
			// Fills the name view with the specimen and the time view with the report time. For
			// example, specimen "Blood" is shown as the row's title.
			report_name.setText(item.specimen);
			report_time.setText(item.results_rpt_datetime);
		}

	}

	static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJYListModel> {
		@InjectView(R.id.list_item_single_key_text)
		TextView report_name;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJYListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
			// The single-key row shows only the report time of its item, in the view bound as
			// report_name.
			report_name.setText(item.results_rpt_datetime);
		}

	}

	static class TitleViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJYListModel> {

		public TitleViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJYListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
		}

	}

	static class SearchingViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJYListModel> {

		public SearchingViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJYListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
		}

	}
}
