/*
 * Lists report entries as rows, each a ListItemHisReport. FactoryAdapter inflates the row layout
 * returned here and asks createFactory for a ViewHolder per row. init then picks one report from
 * the model's nested exam and lab lists and fills the type, title, time and number views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemHisReport;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 用户申请报告单适配器
 */
public class ListItemUerReportAdapter extends FactoryAdapter<ListItemHisReport> {

    public ListItemUerReportAdapter(Context context, List<ListItemHisReport> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_user_his_report;

    }

    @Override
    protected ViewHolderFactory<ListItemHisReport> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemHisReport> {

        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.test_name)
        TextView test_name;
        @InjectView(R.id.create_time)
        TextView create_time;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.report_no)
        TextView report_no;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        /**
         * model, model.xml and both of its lists are dereferenced without checks, so each must be
         * non-null when a row is bound.
         */
        @Override
        public void init(ListItemHisReport model, int position, FactoryAdapter<ListItemHisReport> adapter) {
            // Exam entries take precedence: a model with both exam and lab entries shows the exam
            // entry with the tip_2 label, and only element 0 of either list is ever shown. When
            // both lists are empty nothing is set, so a reused row keeps the previous report's
            // text.
            if (!model.xml.exmlist.isEmpty()) {
                type.setText(R.string.report_his_main_tip_2);
                test_name.setText(model.xml.exmlist.get(0).exam_item_name);
                create_time.setText(model.xml.exmlist.get(0).exam_datetime);
                report_no.setText(model.xml.exmlist.get(0).exam_id);
            }else if (!model.xml.lablist.isEmpty()){
                type.setText(R.string.report_his_main_tip_1);
                test_name.setText(model.xml.lablist.get(0).specimen);
                create_time.setText(model.xml.lablist.get(0).results_rpt_datetime);
                report_no.setText(model.xml.lablist.get(0).test_no);
            }
        }
    }

}
