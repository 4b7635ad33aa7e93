/*
 * Shows ReportJCListModel items in four row kinds through MultiTypeFactoryAdapter. For a view type
 * number, getChildLayoutId picks the layout and createViewHolder picks the holder that fills it,
 * so both switches must map the same numbers to matching layouts. Type 0 pairs list_item_report
 * with HeaderViewHolder, 1 pairs list_item_singel_key with ViewHolder, 2 is the searching row and
 * 3 the history row. Only HeaderViewHolder writes item data into its views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ReportJCListModel;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ReportJCAdapter extends MultiTypeFactoryAdapter<ReportJCListModel> {
	public ReportJCAdapter(Context context, List<ReportJCListModel> list) {
		super(context, list);
	}

	@Override
	public int getViewTypeCount() {
		// Counts the type numbers 0 to 3 that both switches below handle; adding a row kind means
		// raising this and adding a case to each switch.
		return 4;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only items of type 0 or 1 can be selected. For example, an item of type 3 is drawn with
		// the history layout but is disabled, so it does not respond to a tap.
		return items.get(position).type == 0 || items.get(position).type == 1;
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
	protected MultiTypeViewHolderFactory<ReportJCListModel> createViewHolder(View view, int viewType) {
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

	static class HeaderViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJCListModel> {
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
		public void init(ReportJCListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
			// Joins exam class and item name with two spaces. For example, class "CT" and item
			// "Chest" show as "CT  Chest".
			report_name.setText(item.exam_class+"  "+item.exam_item_name);
			report_code.setText(item.exam_id);
			report_time.setText(item.exam_datetime);
		}

	}

	static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJCListModel> {
		@InjectView(R.id.list_item_single_key_text)
		TextView report_name;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJCListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
		}

	}

	static class TitleViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJCListModel> {

		public TitleViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJCListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
		}

	}

	static class SearchingViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ReportJCListModel> {

		public SearchingViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJCListModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
		}

	}
}
