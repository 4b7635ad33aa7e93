/*
 * Shows a searchable list of outpatient time periods for one department. The department code and
 * name come from the launching Intent on a first start, or from saved state after recreation. The
 * name becomes the header title, and the code goes to a RegisterOutpatientListFragment that is
 * placed in list_container together with the search view. While resumed, the activity is
 * registered on the event bus, so a posted ListItemRegisterOntPatient opens
 * RegisterSchedulingPeriodsListActivity for that item. Registering in onResume and unregistering
 * in onPause keeps events from reaching a paused screen.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 功能:普通门诊号源列表（时间段）
 */
@Instrumented
public class RegisterOutpatientPeriodsListActivity extends BaseFragmentActivity {
    /**
     * Package access lets the state helper read and write these two fields directly; it stores and
     * restores them by these names.
     */
    String dept_code;
    String dept_name;

    private CustomSearchView searchView;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        // init must run before the header and the fragment are built, because the title uses
        // dept_name and the fragment uses dept_code.
        init(savedInstanceState);
        headerView = new HeaderView(this);
        searchView = new CustomSearchView(this).setEmpty(R.string.register_search_periods_tip)
                .setHint(R.string.register_search_periods_tip)
                .setGoneButton(true);

        headerView.setTitle(dept_name);

        RegisterOutpatientListFragment fragment = RegisterOutpatientListFragment.newInstance(dept_code, 2);
        // The search view is handed over before the fragment is committed, so the fragment has it
        // when it is created.
        fragment.setCustomSearchView(searchView);
        // Passing false adds no back-stack entry, so Back closes the activity instead of returning
        // to an empty container.
        replace(fragment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * On a fresh start the extras supply the department, and a missing extra leaves the field
     * null. On recreation the saved Bundle is used and the extras are not read again.
     */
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
     * Puts f in list_container in place of whatever fragment is there; when bac is true the
     * transaction is added to the back stack, so Back brings back the previous fragment.
     */
    private void replace(Fragment f, boolean bac) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (bac) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Called by the bus for each posted ListItemRegisterOntPatient while this activity is
     * registered; the item is passed on as the "day_item" extra.
     */
    @Subscribe
    public void onItemClick(ListItemRegisterOntPatient item) {
        Intent in = new Intent(this, RegisterSchedulingPeriodsListActivity.class);
        in.putExtra("day_item", item);
        startActivity(in);
    }
}
