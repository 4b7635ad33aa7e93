/*
 * Hosts ReportJCHistoryListFragment in list_container, built for a single long id. On first launch
 * the id comes from the Intent extra "id", and after recreation it comes from saved state. init
 * must run before initUI so the fragment receives the right id; an absent extra gives 0.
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

@Instrumented
public class ReportJCHistoryListActivity extends BaseFragmentActivity {

	long id;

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
            id = getIntent().getLongExtra("id", 0L);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void initUI() {
        // replace removes whatever fragment already occupies list_container, so running this on
        // every onCreate leaves exactly one fragment there, built from the current id.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, ReportJCHistoryListFragment.newInstance(id)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
