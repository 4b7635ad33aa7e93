/*
 * Main "more" menu screen: shows the app version and sends each of three row taps to its own
 * action. The rows open the disclaimer page, start an update check through UpdateUitl, or open the
 * feedback form. The view bindings and click wiring come from Views.inject.
 */
package com.lanrelor.changhai.hospital.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class MoreMainActivity extends BaseActivity {

    @InjectView(R.id.more_version_name)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        // Injection must follow setContentView and come before version is used on the next lines.
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.more_title);
        // The version string resource is used as a format, with AppContext.mVersion filled in as
        // its one argument.
        version.setText(getString(R.string.version, AppContext.mVersion));
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @OnClick(R.id.more_service_role)
    public void service() {
        // Opens the disclaimer page, which loads its address from web_config.
        startActivity(new Intent(this, MoreDisclaimerActivity.class));
    }

    @OnClick(R.id.more_update)
    public void update() {
        UpdateUitl.update(this, true);
    }

    @OnClick(R.id.more_feedback)
    public void feedback() {
        // Opens the feedback form, which finishes itself once the server has replied.
        startActivity(new Intent(this, FeedBackActivity.class));
    }

}
