/*
 * Shows a searchable department list for day-based registration and opens the outpatient day list
 * for whichever department the user picks. onCreate builds the header and search view, creates a
 * RegisterDepartListFragment in mode 2, hands it the search view and places it in the list
 * container. The fragment reports a click by posting a RegisterDepartEvent on the shared bus. This
 * activity receives that event only between onResume and onPause, and turns it into an intent
 * carrying the department code and name.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterDepartEvent;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class RegisterDepartDayListActivity extends BaseFragmentActivity {

    private HeaderView headerView;
    private CustomSearchView searchView;

    private RegisterDepartListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.depart_list_title);

        searchView = new CustomSearchView(this);
        searchView.setGoneButton(true).setHint(R.string.register_search_tip);

        // Mode 2 makes the fragment load its rows with RegisterDepartDayListTask. The search view
        // is passed in before the transaction because createAdapter attaches the search filter
        // only if a search view is already set when it runs.
        fragment = RegisterDepartListFragment.newInstance(2);
        fragment.setSearchView(searchView);
        replace(fragment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Puts the given fragment in list_container in place of whatever is there. With backStack
     * false, as onCreate passes, Back leaves the activity rather than restoring an earlier
     * fragment.
     */
    private void replace(RegisterDepartListFragment fragment, boolean backStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, fragment);
        if (backStack) ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registering here and unregistering in onPause pairs each registration with one removal.
        // Click events are therefore handled only while this screen is resumed.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemClick(RegisterDepartEvent event) {
        Intent intent = new Intent(this, RegisterOutpatientDayListActivity.class);
        intent.putExtra("dept_code", event.dept_code);
        intent.putExtra("dept_name", event.dept_name);
        startActivity(intent);
    }
}
