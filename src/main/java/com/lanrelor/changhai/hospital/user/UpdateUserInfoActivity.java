/*
 * Screen where the user edits name, identify number and ID card number, prefilled from values
 * stored in AppConfig. onCreate inflates the layout and injects the views, then init attaches
 * watchers and fills the fields. The watchers keep the submit button enabled only while name and
 * ID card are non-empty. submit checks the ID card format and sends UpdateUserInfoTask. When a
 * RegisterSuccessEvent arrives on the bus while the screen is resumed, the current field values
 * are written back to AppConfig and the screen closes.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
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
import com.lanrelor.changhai.hospital.register.RegisterDayHelpActivity;
import com.lanrelor.changhai.hospital.user.task.UpdateUserInfoTask;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

@Instrumented
public class UpdateUserInfoActivity extends BaseLoadingActivity<Void> {
    @InjectView(R.id.user_patient_name)
    EditText name;
    @InjectView(R.id.user_patient_identify_no)
    EditText identifyNo;
    @InjectView(R.id.user_patient_idcard)
    EditText idcard;
    @InjectView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_info);
        // Must run after setContentView and before init, because init dereferences the injected
        // fields.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.user_change_info_title);
        init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init() {
        // Watchers are attached before the stored values are set, so each setText below
        // re-evaluates the submit button's enabled state.
        name.addTextChangedListener(submitStatus);
        identifyNo.addTextChangedListener(submitStatus);
        idcard.addTextChangedListener(submitStatus);
        // These keys must match the ones written in success, or edits would not show up the next
        // time the screen opens.
        String id_card = AppConfig.getInstance(this).get("id_card");
        String real_name = AppConfig.getInstance(this).get("real_name");
        String identify_no = AppConfig.getInstance(this).get("identify_no");
        name.setText(real_name);
        idcard.setText(id_card);
        identifyNo.setText(identify_no);
    }

    private TextWatcherAdapter submitStatus = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isEnbale());
        }
    };

    /**
     * identifyNo is not checked. For example, name "A", a filled ID card and an empty identify
     * number give true.
     */
    private boolean isEnbale() {
        return !TextUtils.isEmpty(name.getText()) && !(TextUtils.isEmpty(idcard.getText()));
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only the ID card is format-checked; on failure a toast is shown and no request is made.
        if (!ValidUtils.isValidIdCard(idcard)) {
            Toaster.show(this, R.string.valid_idcard);
        } else {
            // Arguments are passed in the order name, identify number, ID card, taken as the raw
            // field text.
            new UpdateUserInfoTask(this, this)
                    .setClass(name.getText().toString(), identifyNo.getText().toString(), idcard.getText().toString())
                    .requestIndex();
        }
    }

    @OnClick(R.id.full_check_get_help)
    public void help() {
        startActivity(new Intent(this, RegisterDayHelpActivity.class));
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The subscription exists only between onResume and onPause, so success events posted
        // while paused do not reach this screen.
        BusProvider.getInstance().register(this);
        // Recomputes the button state on each resume, since fields may have changed while the
        // screen was away.
        submit.setEnabled(isEnbale());
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        AppConfig appconfig = AppConfig.getInstance(this);
        appconfig.set("real_name", name.getText().toString());
        appconfig.set("id_card", idcard.getText().toString());
        appconfig.set("identify_no",identifyNo.getText().toString());
        finish();
    }

    @Override
    public void onLoadFinish(Void data) {

    }
}
