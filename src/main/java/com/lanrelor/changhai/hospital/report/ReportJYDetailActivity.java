/*
 * Shows one lab report: its specimen, its test number and its item list, all taken from a
 * ReportJYListModel. On a fresh start the model comes from the intent extra "model". After
 * recreation, Icepick's Bundles restores it together with patient_id and test_no, and
 * onSaveInstanceState writes them back. The header's right button hands the test number to
 * ReportAddTask, and its onLoadAddFinish callback closes the screen.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ReportJYDetailAdapter;
import com.lanrelor.changhai.hospital.model.ReportJYListModel;
import com.pelvofen.widget.MarqueeTextView;

import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.hospital.healthrecords.task.ReportAddTask;
import zj.health.patient.uitls.SharedPresUtils;

@Instrumented
public class ReportJYDetailActivity extends BaseActivity {
    private static final String TEST_NO = "test_no";
    @InjectView(R.id.report_jy_samplename)
    TextView report_jy_samplename;
    @InjectView(R.id.report_jy_sampleitem)
    TextView report_jy_sampleitem;
    @InjectView(android.R.id.list)
    ListView report_jy_sampleitemlist;
    @InjectView(R.id.header_title)
    MarqueeTextView title;
    String patient_id;
    String test_no;
    ReportJYListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_jy_detail);
        // Views.inject must run after setContentView, since it looks the bound views up in the
        // inflated layout, and before init, which writes to them.
        Views.inject(this);
        init(savedInstanceState);
        title.setText(R.string.report_jyd_detail);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        // Only a fresh start reads the intent. After recreation the fields come back from the
        // saved Bundle; the views are filled either way.
        if (savedInstanceState == null) {
            model = (ReportJYListModel) getIntent().getSerializableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        report_jy_samplename.setText(model.specimen);
        report_jy_sampleitem.setText(model.test_no);
        // With no items the list gets no adapter, so it shows nothing.
        if (!model.items.isEmpty()) {
            report_jy_sampleitemlist.setAdapter(new ReportJYDetailAdapter(this, model.items));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @OnClick(R.id.header_left_small)
    public void activtyFinish() {
        finish();
    }

    @OnClick(R.id.header_right_large)
    public void save() {
        ReportAddTask task = new ReportAddTask(this, this);
        // ReportAddTask gets the flow id stored in shared preferences, a fixed "1" and this
        // report's test number; the screen closes only once onLoadAddFinish is called back.
        task.setClass(SharedPresUtils.getFlowid(this), "1", model.test_no);
        task.requestIndex();
    }

    /**
     * The task's result string is ignored; the screen simply closes.
     */
    public void onLoadAddFinish(String result) {
        finish();
    }


}
