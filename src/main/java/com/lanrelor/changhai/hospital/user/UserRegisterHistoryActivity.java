/*
 * Hosts the user's appointment history list. It sets the list layout and title, and places
 * UserRegisterHistoryFragment into list_container on first creation. Both overrides further down
 * only pass their calls on to the base class.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 用户中心-预约历史
 */
@Instrumented
public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(R.string.user_register_record);
        // Runs on every onCreate, including re-creation. A fresh fragment is placed in list_container
        // only on first creation; a restored one is kept.
        if (savedInstanceState == null) {
            // replace removes any fragment already in list_container before adding the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.list_container, UserRegisterHistoryFragment.newInstance()).commit();
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the call to super keeps the base class's result handling in place.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Passing the call to super keeps the base class's state saving in place, including the
        // fragment restore that the savedInstanceState check in onCreate relies on.
        super.onSaveInstanceState(outState);
    }
}
