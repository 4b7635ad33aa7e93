/*
 * Places a ReportJCListFragment, built for one id and name, in list_container under a titled
 * header and records an analytics event. On first launch both values come from the Intent extras
 * "patient_id" and "name"; afterwards they come from the state written in onSaveInstanceState.
 * init has to run before initUI, because the fragment is built from these two fields.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 检查报告列表界面
 */
@Instrumented
public class ReportJCListActivity extends BaseFragmentActivity {
    private static final String NAME = "name";
	private static final String PATIENT_ID = "patient_id";

	String id;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(R.string.report_jcd_list);
        // 添加统计
        Analytics.onEvent(this, this);
ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The extra named patient_id lands in the field id. The fragment receives it as its
            // first argument and stores it again under its own patient_id key.
            id = getIntent().getStringExtra(PATIENT_ID);
            name = getIntent().getStringExtra(NAME);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void initUI() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, ReportJCListFragment.newInstance(id, name)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
