/*
 * Shows the triage call-number list by placing a CallNumberFragment into the list container of a
 * shared list layout, under a header titled with the call-number string. onCreate builds the
 * header, then swaps the fragment in without a back stack entry, then logs the screen to
 * analytics. The two ActivityInfo calls bracket the whole setup so that it is traced as one
 * activity start.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.FristAidEvent;

/**
 * 分诊叫号列表
 */
@Instrumented
public class CallNumberListActivity extends BaseFragmentActivity {
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.call_number_text);

        Fragment fragment = CallNumberFragment.newInstance();
        replace(fragment, false);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Replaces whatever sits in list_container with the given fragment. With back true the
     * transaction is added to the back stack, so Back restores the previous fragment. onCreate
     * passes false, so the first fragment is not undoable.
     */
    private void replace(Fragment fragment, boolean back) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.list_container, fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Otto delivers FristAidEvent posts here by parameter type while this object is registered on
     * a bus. The body does nothing with the event.
     */
    @Subscribe
    public void onItemOnClick(FristAidEvent event) {
    }
}
