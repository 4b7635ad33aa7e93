/*
 * Shows a faculty's name as the header title and its introduction text, with a button that opens
 * OnLineDoctorListActivity for that faculty. The faculty arrives as a ListItemModel in the dayItem
 * extra, or from saved state after recreation. onSaveInstanceState saves it again. onLoadFinish,
 * an override from BaseLoadingActivity, replaces the introduction with that of the ListItemModel
 * it receives.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.ListItemModel;

@Instrumented
public class OnLineFacultyDetailActivity extends BaseLoadingActivity<ListItemModel> {
    ListItemModel dayItem;
    @InjectView(R.id.faculty_info)
    TextView faculty_info;
    @InjectView(R.id.ask_doctor)
    Button ask_doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_faculty_detail);
        Views.inject(this);
        // Here views are injected before init runs. Both must finish before the lines below, which
        // read dayItem and use the injected views.
        init(savedInstanceState);
        final HeaderView headerView = new HeaderView(this);
        headerView.setTitle(dayItem.name);
        ask_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, OnLineFacultyDetailActivity.class);
                Intent intent = new Intent(OnLineFacultyDetailActivity.this, OnLineDoctorListActivity.class);
                // The faculty's id travels as the faculty_id extra that OnLineDoctorListActivity
                // reads in its init.
                intent.putExtra("faculty_id",dayItem.id);
                startActivity(intent);
            }
        });

        // Shows the introduction already carried by dayItem, so text appears without waiting for
        // any load.
        faculty_info.setText(dayItem.introduction);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            dayItem = (ListItemModel) getIntent().getSerializableExtra("dayItem");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Overwrites the text set from dayItem with the introduction of the received data.
     */
    @Override
    public void onLoadFinish(ListItemModel data) {
        faculty_info.setText(data.introduction);
    }
}
