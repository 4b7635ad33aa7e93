/*
 * Lists lab reports for a record id and opens one of them with its items loaded. onCreate reads
 * the id from the intent or restores it, then ReportJYHistoryListTask fetches the reports and
 * calls onLoadFinish, which builds a ListView inside list_container. A tap stores the chosen model
 * in a field and starts ReportJYDetailTask for its test number. onLoadDetailFinish then attaches
 * the items to that same model and passes it to ReportJYDetailActivity. Only id is kept across
 * recreation.
 */
package com.lanrelor.changhai.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ReportJYListAdapter;
import com.lanrelor.changhai.hospital.model.ReportJYDetailModel;
import com.lanrelor.changhai.hospital.model.ReportJYListModel;
import com.lanrelor.changhai.hospital.report.task.ReportJYDetailTask;
import com.lanrelor.changhai.hospital.report.task.ReportJYHistoryListTask;
import com.pelvofen.analytics.Analytics;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class ReportJYHistoryListActivity extends BaseFragmentActivity {

    /**
     * Record id from the intent extra "id"; it is 0 when the extra is missing.
     */
    long id;
    /**
     * The report tapped last, shared between the click handler and onLoadDetailFinish, which fills
     * in its items.
     */
    ReportJYListModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // init must run before initUI because the list request is made with id.
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(R.string.report_jyd_list);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            id = getIntent().getLongExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    private void initUI() {
        new ReportJYHistoryListTask(this, this).setClass(id).requestIndex();
    }

    /**
     * Lists the sent lab reports; a tap loads the report's items by its test number.
     */
    public void onLoadFinish(ArrayList<ReportJYListModel> result) {
        // The list is built in code and added under list_container at full width and height.
        ListView lv = new ListView(this);
        lv.setAdapter(new ReportJYListAdapter(this, result));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                model = (ReportJYListModel) parent.getItemAtPosition(position);
                new ReportJYDetailTask(ReportJYHistoryListActivity.this, ReportJYHistoryListActivity.this)
                        .setClass(model.test_no).requestIndex();
            }
        });
        ((ViewGroup) findViewById(R.id.list_container)).addView(lv,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Relies on model still holding the report tapped last. The items are stored on it so the
     * detail screen receives everything inside one serializable extra.
     */
    public void onLoadDetailFinish(ArrayList<ReportJYDetailModel> items) {
        model.items = items;
        startActivity(new Intent(this, ReportJYDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
