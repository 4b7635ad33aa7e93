/*
 * Shows the text of one education item. onCreate sets the layout, binds the content text view,
 * titles the header from a string resource and places the intent's "content" extra in the text
 * view.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class EducationDetailActivity extends BaseActivity {

    @InjectView(R.id.education_main)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        setContentView(R.layout.education_detail);
        super.onCreate(savedInstanceState);
        // The layout was set on the line above, so the text view can be found here.
        Views.inject(this);
        new HeaderView(this).setTitle(getString(R.string.user_health_consult));
        // A missing "content" extra passes null, which a TextView shows as empty text.
        content.setText(getIntent().getStringExtra("content"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

}
