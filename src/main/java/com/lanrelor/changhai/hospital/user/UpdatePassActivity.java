/*
 * Change-password screen. Three text fields feed one watcher that enables submit only while all
 * three are non-empty. submit checks each value with ValidUtils.isValidPass and checks that the
 * new and confirm values match, then sends the old and new passwords through UpdatePassTask. The
 * activity is registered on the Otto bus between onResume and onPause. A RegisterSuccessEvent
 * received in that window sets LoginActivity.RESULT_CODE and finishes the screen.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterSuccessEvent;
import com.lanrelor.changhai.hospital.user.task.UpdatePassTask;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

@Instrumented
public class UpdatePassActivity extends BaseLoadingActivity<Void> {
    @InjectView(R.id.user_old_pass)
    EditText oldPass;
    @InjectView(R.id.user_new_pass)
    EditText newPass;
    @InjectView(R.id.user_config_pass)
    EditText configPass;
    @InjectView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_pass);
        new HeaderView(this)
                .setTitle(R.string.user_change_pass_title);
        // Injection comes after the header but before init, because init adds the watcher to
        // fields that must already be bound.
        Views.inject(this);
        init();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init() {
        oldPass.addTextChangedListener(submitStatus);
        newPass.addTextChangedListener(submitStatus);
        configPass.addTextChangedListener(submitStatus);
    }

    /**
     * The field initializer runs at construction, before onCreate, so the watcher exists when init
     * attaches it.
     */
    private TextWatcherAdapter submitStatus = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isEnbale());
        }
    };

    private boolean isEnbale() {
        return !TextUtils.isEmpty(oldPass.getText()) && !TextUtils.isEmpty(newPass.getText()) && !TextUtils.isEmpty(configPass.getText());
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Format checks run before the match check. A badly formatted value shows valid_pass even
        // when the new and confirm values also differ.
        if (!ValidUtils.isValidPass(oldPass.getText().toString())
                || !ValidUtils.isValidPass(newPass.getText().toString())
                || !ValidUtils.isValidPass(configPass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
            return;
        }
        if (!ValidUtils.isSame(newPass.getText().toString(), configPass.getText().toString())) {
            Toaster.show(this, R.string.user_pass_not_same);
            return;
        }
        // Only the old and new passwords are sent; the confirm value is used only for the local
        // match check.
        new UpdatePassTask(this, this).setClass(
                oldPass.getText().toString(),
                newPass.getText().toString()).requestIndex();
    }

    @Override
    public void onLoadFinish(Void result) {

    }

    @Override
    protected void onResume() {

        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());

        super.onResume();
        zj.health.patient.BusProvider.getInstance().register(this);
        // The button state is set from the current field contents on each resume, so it holds even
        // before any text change fires the watcher.
        submit.setEnabled(isEnbale());
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {

        ActivityInfo.pauseActivity(this.getClass().getName());

        super.onPause();
        // This unregister pairs with register in onResume, so success events are handled only
        // while the screen is in the foreground.
        zj.health.patient.BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        setResult(LoginActivity.RESULT_CODE);
        finish();
    }
}
