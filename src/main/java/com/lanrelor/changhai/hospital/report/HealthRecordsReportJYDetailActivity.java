/*
 * Shows one lab test's details: the specimen and test number in two text views, and a ListView of
 * LabResultItemModel rows. The header's right button is hidden and its left button closes the
 * screen. onCreate sets the layout and binds the views, then runs init, which fills list from the
 * Intent extra "list" or from restored state and hands it to HealthRecordsReportJYDetailAdapter.
 * Both text views are always filled from the Intent, even after a restore.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.HealthRecordsReportJYDetailAdapter;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.MarqueeTextView;

import java.util.ArrayList;

import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.LabResultItemModel;

@Instrumented
public class HealthRecordsReportJYDetailActivity extends BaseActivity {

    @InjectView(android.R.id.list)
    ListView report_jy_sampleitemlist;
    @InjectView(R.id.report_jy_samplename)
    TextView report_jy_samplename;
    @InjectView(R.id.report_jy_sampleitem)
    TextView report_jy_sampleitem;

    @InjectView(R.id.header_title)
    MarqueeTextView title;
    @InjectView(R.id.header_right_large)
    Button right;

    private static final String TEST_NO = "test_no";
    String patient_id;
    String test_no;
    /**
     * Rows shown in the list. The elements are Parcelable, so the list can travel in an Intent or
     * a Bundle.
     */
    ArrayList<LabResultItemModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_jy_detail);
        // Binding must follow setContentView and come before init and the title call, because both
        // dereference the bound fields and would throw NullPointerException without it.
        Views.inject(this);
        init(savedInstanceState);
        title.setText(R.string.report_jyd_detail);
        // 隐藏右侧按钮
        ViewUtils.setGone(right, true);
ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            list = getIntent().getParcelableArrayListExtra("list");
            report_jy_samplename.setText(getIntent().getStringExtra("specimen"));
            report_jy_sampleitem.setText(getIntent().getStringExtra(TEST_NO));
            report_jy_sampleitemlist.setAdapter(new HealthRecordsReportJYDetailAdapter(this, list));
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            // If the restored Bundle held no list entry, the fields stay null, so the rows are
            // taken again from the launching Intent, which is still available after recreation.
            if (list == null) {
                list = getIntent().getParcelableArrayListExtra("list");
            }
            report_jy_samplename.setText(getIntent().getStringExtra("specimen"));
            report_jy_sampleitem.setText(getIntent().getStringExtra(TEST_NO));
            report_jy_sampleitemlist.setAdapter(new HealthRecordsReportJYDetailAdapter(this, list));
        }
    }

    /**
     * Closes the screen whatever relation is passed; the argument is not read.
     */
    public void onLoadAddFinish(String relation) {
        finish();
    }

    @OnClick(R.id.header_left_small)
    public void activtyFinish() {
        finish();
    }
}
