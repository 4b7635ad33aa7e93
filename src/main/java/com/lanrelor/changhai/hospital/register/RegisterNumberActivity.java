/*
 * Shows the selectable numbers for one scheduling entry and passes the chosen one on to
 * RegisterSubmitActivity. onCreate takes scheduling from the "day_item" extra or from saved state.
 * It then titles the header with the clinic date and week, places a RegisterSchedulingListFragment
 * for that name and date, and starts a RegisterNumberTask with the same two values. Between
 * onResume and onPause the activity is registered on the Otto bus, so RegisterEvent posts reach
 * OnItemClick. onLoadFinish swaps the list for a tip when the result is a single entry whose
 * serial_no is "0".
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterEvent;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.lanrelor.changhai.hospital.register.task.RegisterNumberTask;
import com.pelvofen.analytics.Analytics;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class RegisterNumberActivity extends BaseFragmentActivity {
    private LinearLayout list_container;
    private TextView register_tip;
    ListItemRegisterScheduling scheduling;
   private String TAG="查询";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // init must come before the header line, which reads scheduling. A missing "day_item"
        // extra leaves scheduling null, and the title line then throws NullPointerException.
        init(savedInstanceState);

        new HeaderView(this).setTitle(scheduling.clinic_date + "(" + scheduling.week + ")");
        list_container = (LinearLayout) findViewById(R.id.list_container);
        register_tip = (TextView) findViewById(R.id.register_tip);

        RegisterSchedulingListFragment frgment = RegisterSchedulingListFragment.newInstance(scheduling.name, scheduling.clinic_date);
        // animate false means no back stack entry, so Back leaves the activity instead of popping
        // the fragment.
        replace(frgment, false);
        Analytics.onEvent(this, this);
        // task
        new RegisterNumberTask(this, this).setClass(scheduling.name, scheduling.clinic_date).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    /**
     * Swaps the fragment in list_container. The transaction joins the back stack only when animate
     * is true, and each call here passes false.
     */
    private void replace(Fragment fragment, boolean animate) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, fragment);
        if (animate) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    private void init(Bundle savedInstanceState) {

        // A fresh start reads the intent extra. A recreation restores scheduling through Bundles,
        // which uses RegisterNumberActivity$$Icicle with the values written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            scheduling = (ListItemRegisterScheduling) getIntent().getSerializableExtra("day_item");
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
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registration here and unregistration in onPause keep the pair balanced, so events are
        // received only while the activity is in the foreground.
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
    public void OnItemClick(RegisterEvent event) {
        // register
        ListItemRegisterScheduling model = event.scheduling;
        Intent intent = new Intent(this, RegisterSubmitActivity.class);
        // Copies the chosen serial_no and time_desc into this activity's own scheduling object
        // rather than a copy. A later pick overwrites the earlier values, and saved state carries
        // the last pick.
        scheduling.serial_no = model.serial_no;
        scheduling.time_desc = model.time_desc;
        intent.putExtra("day_item", scheduling);
        startActivity(intent);
    }
    /**
     * t must be non-null. The second log prints null for an empty list, which avoids get(0) on an
     * empty list. The list is hidden only for exactly one entry with serial_no "0". For example,
     * one item with serial_no "0" shows register_tip, while one item with "12" or two items leave
     * the list. A single entry with a null serial_no throws.
     */
    public void onLoadFinish(ArrayList<ListItemRegisterScheduling> t) {
        Log.i(TAG,"onLoadFinish: t.size()="+t.size());
        Log.i(TAG,"onLoadFinish: t.get(0)="+(t.isEmpty() ? null : t.get(0)));
        if (t.size()==1&&t.get(0).serial_no.equals("0")) {
            list_container.setVisibility(View.GONE);
            register_tip.setVisibility(View.VISIBLE);
        }
    }

}
