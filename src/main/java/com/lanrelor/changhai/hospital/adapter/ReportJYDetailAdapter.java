/*
 * Lists ReportJYDetailModel results in a single row kind through FactoryAdapter. Every row is
 * inflated from list_item_report and filled by a ViewHolder made in createFactory. The holder
 * writes the item name and the result with its unit. It uses the abnormal indicator to show a high
 * or low icon, or to hide the icon.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ReportJYDetailModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ReportJYDetailAdapter extends FactoryAdapter<ReportJYDetailModel> {
	public ReportJYDetailAdapter(Context context) {
		super(context);
	}

	public ReportJYDetailAdapter(Context context, List<ReportJYDetailModel> list) {
		super(context, list);
	}

	@Override
	protected ViewHolderFactory<ReportJYDetailModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_report;
	}

	static class ViewHolder extends ViewHolderFactoryAdapter<ReportJYDetailModel> {
		@InjectView(R.id.report_name)
		TextView report_name;

		@InjectView(R.id.report_number)
		TextView report_code;

		@InjectView(R.id.report_time)
		TextView report_time;
		
		@InjectView(R.id.ico_list_item)
		ImageView ico_list_item;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ReportJYDetailModel item) {
			report_name.setText(item.Item_name);
			// For example, Result "5.2" and Units "mmol/L" show as "5.2 mmol/L".
			report_code.setText(item.Result + " " + item.Units);
			// "H" shows the high icon and "L" the low icon. Any other value hides the icon with
			// INVISIBLE, so the icon keeps its space in the row. Adnormal_indicator must not be
			// null, because equals is called on it.
			if (item.Adnormal_indicator.equals("H")) {
				ico_list_item.setVisibility(View.VISIBLE);
				ico_list_item.setImageResource(R.drawable.ico_report_height);
			} else if (item.Adnormal_indicator.equals("L")) {
				ico_list_item.setVisibility(View.VISIBLE);
				ico_list_item.setImageResource(R.drawable.ico_report_lower);
			} else {
				ico_list_item.setVisibility(View.INVISIBLE);
			}
		}
	}

}
