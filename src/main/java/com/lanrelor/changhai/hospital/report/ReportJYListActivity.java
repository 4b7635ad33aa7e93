/*
 * Shows a patient's lab reports and opens one on tap. onCreate takes the patient id from the
 * "patient_id" extra or, after recreation, from the saved Bundle, then starts ReportJYListTask
 * with it. The task reports back through onLoadFinish, which fills the ListView and only then
 * starts listening for taps. A tap sends the chosen ReportJYListModel to ReportJYDetailActivity as
 * the "model" extra.
 */
package com.lanrelor.changhai.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ReportJYListAdapter;
import com.lanrelor.changhai.hospital.model.ReportJYListModel;
import com.lanrelor.changhai.hospital.report.task.ReportJYListTask;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

@Instrumented
public class ReportJYListActivity extends BaseLoadingActivity<ArrayList<ReportJYListModel>> implements AdapterView.OnItemClickListener {
    private static final String PATIENT_ID = "patient_id";
    String id;
    ListView lv;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_activity);
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.report_jyd_list);
        lv = (ListView) findViewById(R.id.lv_list_container);
        // The request is sent on every creation, including after recreation, so the list is
        // fetched again rather than kept.
        new ReportJYListTask(this, this).setClass(id).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            id = getIntent().getStringExtra(PATIENT_ID);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(ArrayList<ReportJYListModel> result) {
        lv.setAdapter(new ReportJYListAdapter(this, result));
        // The click listener is attached only after an adapter is set, so the list reacts to taps
        // only once the data has loaded.
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CrashTrail.getInstance().onItemClickEnter(view, position, this);
        ReportJYListModel model = (ReportJYListModel) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.setClass(this, ReportJYDetailActivity.class);
        intent.putExtra("model", model);
        startActivity(intent);
    }

}
