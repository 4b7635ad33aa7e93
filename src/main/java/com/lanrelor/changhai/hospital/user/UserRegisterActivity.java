/*
 * Registration screen where a phone number, a password, its confirmation and a verification code
 * are entered. Text watchers enable the code button when the phone field is filled, and the submit
 * button when all four fields are filled. getNum checks the phone and shows an image-code dialog,
 * whose right button sends ImageCodeValidTask. submit checks phone, password and confirmation in
 * turn before sending UserRegisterTask. When a RegisterSuccessEvent arrives on the bus while
 * resumed, LoginActivity is opened with the entered phone.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lanrelor.changhai.hospital.user.task.UserRegisterTask;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.ImageCodeValidModel;
import zj.health.patient.task.ImageCodeValidTask;
import zj.health.patient.ui.SimpleDialogClickListener;
import zj.health.patient.ui.SimpleDialogFragment;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.ActivityUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

@Instrumented
public class UserRegisterActivity extends BaseLoadingActivity<Void> implements SimpleDialogClickListener {
    @InjectView(R.id.user_config_num)
    Button number;
    @InjectView(R.id.user_phone)
    EditText name;
    @InjectView(R.id.user_pass)
    EditText pass;
    @InjectView(R.id.user_ver)
    EditText user_ver;
    @InjectView(R.id.user_config_pass)
    EditText Configpass;
    @InjectView(R.id.user_register_submit)
    Button submit;
    /**
     * A resource format string whose single argument onTick fills with the remaining seconds.
     */
    private String nextTimes;
    /**
     * Stays null until start() runs, which is why onDestroy checks it before cancelling.
     */
    private TimeCount timeCount;
    SimpleDialogFragment simpleDialogFragment;
    ImageCodeValidModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_register);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.user_register_title);
        // init must follow Views.inject because it attaches listeners to the injected fields.
        init();// 统计新增
        Analytics.onEvent(this,this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init() {
        nextTimes = getString(R.string.user_next_times);
        name.addTextChangedListener(login);
        pass.addTextChangedListener(login);
        Configpass.addTextChangedListener(login);
        user_ver.addTextChangedListener(login);
        simpleDialogFragment = new SimpleDialogFragment();
        // The dialog is built once here and reused for every getNum click.
        simpleDialogFragment.setTitle("提示").setType("0");
        simpleDialogFragment.cancelable(true);
        simpleDialogFragment.setDialogClickListener(this);
    }

    @Override
    public void onDialogLeftBtnClick(SimpleDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogRightBtnClick(SimpleDialogFragment dialog, String imgcode, String cookie, String uuid) {
        // Sends type "0" and the current phone text with the dialog's uuid and the typed image
        // code; the cookie argument is not used here.
        new ImageCodeValidTask(this, this).setClass("0", name.getText().toString(), uuid, imgcode).requestIndex();
    }

    private TextWatcher login = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            update();
        }
    };

    /**
     * Runs on every text change in the four fields and on each resume, so both buttons always
     * reflect the current input.
     */
    private void update() {
        number.setEnabled(validName());
        submit.setEnabled(validEmpty());
    }

    private boolean validName() {
        return !TextUtils.isEmpty(name.getText());
    }

    /**
     * All four fields must be non-empty, including the verification code.
     */
    private boolean validEmpty() {
        return !TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(pass.getText()) && !TextUtils.isEmpty(Configpass.getText()) && !TextUtils.isEmpty(user_ver.getText());
    }

    @OnClick(R.id.user_register_submit)
    public void submit() {
        // Checks stop at the first failure with a single toast. For example, a valid phone and
        // password with a mismatched confirmation shows only valid_pass_confirm.
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
        } else if (!ValidUtils.isSame(pass.getText().toString(), Configpass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass_confirm);
        } else {
            UserRegisterTask newinstence = new UserRegisterTask(this, this);
            // Sends phone, password and verification code in that order; the confirmation field is
            // only compared above and is not sent.
            newinstence.setParams(name.getText().toString(), pass.getText().toString(), user_ver.getText().toString());
            newinstence.requestIndex();
        }
    }

    @OnClick(R.id.user_config_num)
    public void getNum() {
        // The phone is checked before the dialog opens, because the dialog's result is sent
        // together with this phone number.
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            simpleDialogFragment.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onLoadFinish(Void data) {

    }

    /**
     * Each call creates a new 60000 ms timer ticking every 1000 ms and stores it in timeCount;
     * onDestroy cancels only the one stored last.
     */
    public void start() {
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the number button after the activity is
        // destroyed.
        if (timeCount != null){
            timeCount.cancel();
        }
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the normal background is restored and the button is
            // clickable again with empty text.
            number.setBackgroundResource(R.drawable.btn_confignum);
            number.setClickable(true);
            number.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            number.setBackgroundResource(R.drawable.bg_regetnum);
            number.setClickable(false);
            // Integer division truncates the remaining time. For example, 59400 ms is shown as 59,
            // and the button stays unclickable until onFinish.
            number.setText(String.format(nextTimes, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The subscription is limited to the resumed state, so success events only arrive while
        // the screen is visible.
        BusProvider.getInstance().register(this);
        update();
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
        // Passes the entered phone to LoginActivity under the key "phone". This activity itself is
        // not finished here.
        ActivityUtils.startActivity(this, LoginActivity.class, new ActivityUtils.OnIntentPutListener() {
            @Override
            public void put(Intent intent) {
                intent.putExtra("phone", name.getText().toString());
            }
        });
    }
}
