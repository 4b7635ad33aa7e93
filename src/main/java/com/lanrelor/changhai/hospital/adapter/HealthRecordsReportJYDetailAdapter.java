/*
 * Shows lab result items in a list through FactoryAdapter. Each row inflates list_item_report and
 * gets a ViewHolder that binds its views when it is constructed. init then fills those views from
 * one LabResultItemModel.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.LabResultItemModel;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验结果详情适配器
 */
public class HealthRecordsReportJYDetailAdapter extends FactoryAdapter<LabResultItemModel> {

    public HealthRecordsReportJYDetailAdapter(Context context) {
        super(context);
    }

    public HealthRecordsReportJYDetailAdapter(Context mContext, List<LabResultItemModel> items) {
        super(mContext, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_report;
    }

    @Override
    protected ViewHolderFactory<LabResultItemModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<LabResultItemModel> {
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
        public void init(LabResultItemModel item) {
            report_name.setText(item.item_name);
            // Joins result and units with a space, so "5.2" and "mmol/L" give "5.2 mmol/L".
            report_code.setText(item.result+" "+item.units);
            // abnormal_indicator must be non-null, since equals is called on it. "H" shows the
            // high icon and "L" the low icon.
            if (item.abnormal_indicator.equals("H")) {
            	// Visibility is set in every branch because a reused row may have been hidden by
            	// an earlier item.
            	ico_list_item.setVisibility(View.VISIBLE);
            	ico_list_item.setImageResource(R.drawable.ico_report_height);
			}else if (item.abnormal_indicator.equals("L")) {
				ico_list_item.setVisibility(View.VISIBLE);
				ico_list_item.setImageResource(R.drawable.ico_report_lower);
			}else {
				// INVISIBLE keeps the icon's space in the layout, unlike GONE.
				ico_list_item.setVisibility(View.INVISIBLE);
			}
        }
    }
}
