/*
 * Shows a searchable list of ListItemRegisterOntPatient entries for one department and opens
 * RegisterSchedulingListActivity for the chosen entry. onCreate takes dept_code and dept_name from
 * the intent or saved state and builds a CustomSearchView. It hands that view to a
 * RegisterOutpatientListFragment created with type 1, then places the fragment. Choices come back
 * over the Otto bus: the fragment posts the clicked item, and onItemClick receives it while the
 * activity is registered between onResume and onPause.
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

@Instrumented
public class RegisterOutpatientListActivity extends BaseFragmentActivity {
    String dept_code;
    String dept_name;
    private CustomSearchView searchView;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);

        init(savedInstanceState);

        headerView = new HeaderView(this);
        // The search view has to exist before the fragment, because the fragment attaches its
        // filter only when it builds its adapter.
        searchView = new CustomSearchView(this)
                .setEmpty(R.string.doctor_search_tip)
                .setHint(R.string.doctor_search_tip)
                .setGoneButton(true);
        headerView.setTitle(dept_name);

        // Type 1 makes the fragment's createLoader use RegisterOutpatientListTask with dept_code.
        // Type 2 would pick the periods task.
        RegisterOutpatientListFragment frgment = RegisterOutpatientListFragment.newInstance(
               dept_code,1);

        // Set before the fragment is committed, so the view is already there when the fragment
        // creates its adapter and wires in the filter.
        frgment.setCustomSearchView(searchView);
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

    private void replace(Fragment newFragment, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, newFragment);
        if (animate) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registration in onResume and unregistration in onPause limit delivery to the foreground
        // activity.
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
    public void onItemClick(ListItemRegisterOntPatient event) {
        Intent intent = new Intent(this, RegisterSchedulingListActivity.class);
        intent.putExtra("day_item", event);
        startActivity(intent);
    }
}
