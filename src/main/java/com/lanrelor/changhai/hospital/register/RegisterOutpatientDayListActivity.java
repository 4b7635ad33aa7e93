/*
 * Shows the day list for one department. onCreate reads dept_code and dept_name from the intent on
 * a fresh start, or from saved state on recreation. It titles the header with the name and places
 * a RegisterOutpatientDayListFragment built from the code into list_container. onSaveInstanceState
 * writes both fields through Bundles so that a recreated activity can build the same screen again.
 */
package com.lanrelor.changhai.hospital.register;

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
public class RegisterOutpatientDayListActivity extends BaseFragmentActivity {
    String dept_code;
    String dept_name;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // Must come before the header and fragment lines, which read both fields. A missing extra
        // passes null to both.
        init(savedInstanceState);

        headerView = new HeaderView(this);
        headerView.setTitle(dept_name);

        RegisterOutpatientDayListFragment frgment = RegisterOutpatientDayListFragment.newInstance(dept_code);
        // On recreation, super.onCreate has already restored the earlier fragment, and this
        // replace swaps in a fresh instance. Without a back stack entry, Back closes the activity.
        replace(frgment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            dept_code = getIntent().getStringExtra("dept_code");
            dept_name = getIntent().getStringExtra("dept_name");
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
     * The transaction is added to the back stack only when animate is true, and the one call here
     * passes false.
     */
    private void replace(Fragment newFragment, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, newFragment);
        if (animate) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
