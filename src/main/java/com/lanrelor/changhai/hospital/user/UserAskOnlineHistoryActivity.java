/*
 * Shows the user's consultation history. It sets the title and places a new
 * UserAskOnlineHistoryFragment in list_container, where the fragment does the loading.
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
 * 用户中心-咨询记录
 */
@Instrumented
public class UserAskOnlineHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_question_history);
        new HeaderView(this).setTitle(R.string.user_ask_online_logs);
        // Runs on every onCreate, including recreation. Because it uses replace, a restored
        // fragment in list_container is swapped for a new one instead of having a second one
        // stacked on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, UserAskOnlineHistoryFragment.newInstance()).commit();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Passes results for the requests the fragment started back to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
