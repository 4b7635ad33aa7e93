/*
 * Hosts the list of surveys for one patient inside a fragment container. onCreate gets patient_id
 * from the Intent extra "patient_id" on a fresh start, or from saved state after recreation, then
 * sets the header title. It then places an InvestigateListFragment built for that patient in
 * R.id.list_container. onSaveInstanceState stores patient_id so a recreated activity can build the
 * fragment again.
 */
package com.lanrelor.changhai.hospital.investigate;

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
public class InvestigateListActivity extends BaseFragmentActivity {
    private HeaderView headerView;

    /**
     * patient_id is package-private so the Icicle helper can access it.
     */
    String patient_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity( getClass().getName() );
        super.onCreate(savedInstanceState);

        // init must run before newInstance, which reads patient_id.
        init(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        headerView = new HeaderView(this);
        headerView.setTitle(R.string.home_item_9_text);

        InvestigateListFragment newFragment = InvestigateListFragment.newInstance(patient_id);
        // Passing false keeps this first fragment off the back stack, so Back leaves the activity
        // instead of showing an empty container.
        replace(newFragment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity( getClass().getName() );
    }

    /**
     * When isBack is true, Back undoes the replacement and shows the previous fragment.
     */
    private void replace(Fragment new_fragment, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, new_fragment);
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            patient_id = getIntent().getStringExtra("patient_id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

}
