/*
 * Hosts a list screen titled as the question history. onCreate reads question_id from the
 * question_id extra or from saved state. It then places an OnLineDoctorListFragment built from
 * that id into list_container. onSaveInstanceState stores question_id through Icepick's Bundles,
 * so recreation restores it.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class OnLineQuestionHistoryListActivity extends BaseFragmentActivity {
    private HeaderView headerView;
    int question_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // init must run before newInstance below, which takes question_id.
        init(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.online_ask_doctor_qustion_history);
        OnLineDoctorListFragment newFragment = OnLineDoctorListFragment.newInstance(question_id);
        // Passing false keeps this fragment off the back stack, so Back leaves the activity.
        replace(newFragment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void replace(Fragment f, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (isBack == true) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // An intent without this extra gives 0.
            question_id = getIntent().getIntExtra("question_id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super saves view and fragment state first; the Icepick call then adds question_id to the
        // same Bundle.
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
