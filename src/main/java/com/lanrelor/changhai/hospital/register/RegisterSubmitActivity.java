/*
 * Shows a chosen outpatient slot, collects the patient's name, phone, ID number and SMS code, and
 * submits a registration. onCreate binds views, takes dayItem from the launching intent or the
 * saved bundle, fills the labels, prefills the inputs from AppConfig, then wires the two buttons.
 * The code button validates without the code and opens a dialog whose right button starts
 * RegisterSubmitNumberTask and a 60-second countdown, and onLoadNumberFinish stores order_no.
 * Submit validates with the code, requires a non-empty order_no and runs RegisterSubmitTask, after
 * which onLoadFinish opens RegisterDetailActivity. dayItem, outpatientItem and order_no are the
 * state these steps share.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.lanrelor.changhai.hospital.register.task.RegisterSubmitNumberTask;
import com.lanrelor.changhai.hospital.register.task.RegisterSubmitTask;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.ImageCodeValidModel;
import zj.health.patient.ui.SimpleDialogClickListener;
import zj.health.patient.ui.SimpleDialogFragment;
import zj.health.patient.uitls.TextUtils;
import zj.health.patient.uitls.UIHelper;
import zj.health.patient.uitls.Utils;
import zj.health.patient.uitls.ValidUtils;

/**
 * The String[] type argument fixes what onLoadFinish receives; the two listener interfaces serve
 * the exit confirmation and the code dialog.
 */
@Instrumented
public class RegisterSubmitActivity extends BaseLoadingActivity<String[]>
        implements DialogInterface.OnClickListener, SimpleDialogClickListener {
    @InjectView(R.id.register_doctor_info)
    TextView registerInfo;
    @InjectView(R.id.register_doctor_date)
    TextView registerdate;
    @InjectView(R.id.register_doctor_week)
    TextView registerWeek;
    @InjectView(R.id.register_doctor_day)
    TextView registerDay;
    @InjectView(R.id.register_doctor_number)
    TextView registerNumber;
    @InjectView(R.id.register_patient_name)
    EditText patientName;
    @InjectView(R.id.register_patient_phone)
    EditText patientPhone;
    @InjectView(R.id.register_patient_idcard)
    EditText idCard;
    @InjectView(R.id.register_patient_vf)
    EditText patientVf;
    @InjectView(R.id.register_patient_button_vf)
    Button vfButton;
    @InjectView(R.id.register_submit)
    Button submit;

    /**
     * Created on the first code request and reused for later ones; onDestroy cancels it.
     */
    private TimeCount timeCount;
    SimpleDialogFragment simpleDialogFragment;

    /**
     * Must be set before InitDate runs, since InitDate reads its fields without a null check.
     */
    ListItemRegisterScheduling dayItem;
    /**
     * validateForm fills this from dayItem and the inputs, onLoadNumberFinish adds order_no, and
     * the number task receives it.
     */
    ListItemRegisterOutpatientDay outpatientItem = new ListItemRegisterOutpatientDay();
    ImageCodeValidModel model;
    /**
     * Null or empty means no number has been received yet, and submit then refuses with a timeout
     * message.
     */
    String order_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_reservation);
        new HeaderView(this).setTitle(R.string.register_submit_order);
        // Views must be bound before InitDate writes to them, and init must set dayItem before
        // InitDate reads it, so these calls keep this order.
        Views.inject(this);
        init(savedInstanceState);
        InitDate();
        putView();
        Analytics.onEvent(this,this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void putView() {
        simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setTitle("提示").setType("2");
        simpleDialogFragment.cancelable(true);
        simpleDialogFragment.setDialogClickListener(this);

        vfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RegisterSubmitActivity.class);
                // Passing false skips the code check because no code has been sent yet. A
                // successful check also fills outpatientItem, which the dialog's right button then
                // sends.
                if (validateForm(false)) {
                    simpleDialogFragment.show(getSupportFragmentManager());
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RegisterSubmitActivity.class);
                if (validateForm(true)) {
                    if (order_no == null || "".equals(order_no)) {
                        Toast.makeText(RegisterSubmitActivity.this, R.string.sms_msg_time_out, Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends the stored order number together with whatever the user typed as
                        // the code.
                        new RegisterSubmitTask(RegisterSubmitActivity.this, RegisterSubmitActivity.this).setClass(order_no, patientVf.getText().toString()).requestIndex();
                    }
                }
            }
        });
    }


    @Override
    public void onDialogLeftBtnClick(SimpleDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogRightBtnClick(SimpleDialogFragment dialog, String index, String keys, String check) {
        // The countdown starts right after the request is made, without waiting for its result,
        // and keeps vfButton unclickable during the wait.
        new RegisterSubmitNumberTask(this, this)
                .setClass(outpatientItem, check, index)
                .requestIndex();
        if (timeCount == null) {
            // The timer runs 60000 ms in total with 1000 ms ticks. onTick divides by 1000 using
            // integer arithmetic, so a remaining 42,500 ms shows as 42.
            timeCount = new TimeCount(60000, 1000);
        }
        timeCount.start();
        Utils.hideInputPanel(this);
    }

    private void InitDate() {
        registerInfo.setText(dayItem.name);
        registerdate.setText(dayItem.clinic_date);
        registerWeek.setText(dayItem.week);
        registerDay.setText(dayItem.time_desc);
        registerNumber.setText(getString(R.string.tip_register_number, dayItem.serial_no));

        AppConfig mAppConfig = AppConfig.getInstance(this);
        // Prefills the form from stored account values; the user_name value goes into the phone
        // field.
        String real_name = mAppConfig.get("real_name");
        String user_name = mAppConfig.get("user_name");
        String id_card = mAppConfig.get("id_card");

        patientName.setText(real_name);
        patientPhone.setText(user_name);
        idCard.setText(id_card);
    }


    private void init(Bundle savedInstanceState) {
        // Only a fresh start reads the day_item extra; on recreation the saved bundle is restored
        // instead.
        if (savedInstanceState == null) {
            dayItem = (ListItemRegisterScheduling) getIntent().getSerializableExtra("day_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer no longer updates vfButton after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        // Shows the exit confirmation; onClick below finishes the activity only on its positive
        // button.
        UIHelper.exit(this, this).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Adds this activity's own fields to the bundle after the framework has saved its state.
        Bundles.saveInstanceState(this, savedInstanceState);
    }


    @Override
    public void onLoadFinish(String[] result) {
        // Expects result to hold at least two entries, used as start and end; fewer would throw
        // ArrayIndexOutOfBoundsException. Most extras come from dayItem, with the date built from
        // clinic_date, week and time_desc separated by single spaces.
        Intent intent = new Intent(this, RegisterDetailActivity.class);
        intent.putExtra("depart", dayItem.name);
        intent.putExtra("date", dayItem.clinic_date + " " + dayItem.week + " " + dayItem.time_desc);
        intent.putExtra("fee", String.valueOf(dayItem.price));
        intent.putExtra("name", patientName.getText().toString());
        intent.putExtra("number", dayItem.serial_no);
        intent.putExtra("idcard", idCard.getText().toString());
        intent.putExtra("start", result[0]);
        intent.putExtra("end", result[1]);
        startActivity(intent);
    }

    private boolean validateForm(boolean isvf) {
        // Checks run in a fixed order and only the first failure shows a toast. A null from
        // TextUtils.getString counts as a missing value.
        String patient_name = TextUtils.getString(patientName);
        String patient_phone = TextUtils.getString(patientPhone);
        String patient_vf = TextUtils.getString(patientVf);
        String patient_idcard = TextUtils.getString(idCard);
        boolean result = false;

        if (patient_name == null) {
            Toast.makeText(this, R.string.register_submit_msg_2, Toast.LENGTH_SHORT).show();
        } else if (patient_phone == null) {
            Toast.makeText(this, R.string.register_submit_msg_3, Toast.LENGTH_SHORT).show();
        } else if (!ValidUtils.isValidPhoneNumber(patient_phone)) {
            Toast.makeText(this, R.string.register_submit_msg_4, Toast.LENGTH_SHORT).show();
        } else if (isvf && patient_vf == null) {
            Toast.makeText(this, R.string.register_submit_msg_7, Toast.LENGTH_SHORT).show();
        } else if (patient_idcard == null) {
            Toast.makeText(this, R.string.register_submit_msg_5, Toast.LENGTH_SHORT).show();
        } else if (patient_idcard.length() != 15 && patient_idcard.length() != 18) {
            Toast.makeText(this, R.string.register_submit_msg_6, Toast.LENGTH_SHORT).show();
        } else {
            outpatientItem.parientNum = dayItem.serial_no;
            outpatientItem.clinic_date = dayItem.clinic_date;
            outpatientItem.clinic_label = dayItem.name;
            outpatientItem.time_desc = dayItem.time_desc;
            // Clears outpatientItem.order_no on every successful check, including the one submit
            // runs. The activity's own order_no, which submit uses, stays as it was.
            outpatientItem.order_no = "";
            outpatientItem.name = patient_name;
            outpatientItem.phone = patient_phone;
            outpatientItem.idcard = patient_idcard;
            result = true;
        }

        return result;
    }

    public void onLoadNumberFinish(String result) {
        // Stored in both places: the field gates submit, and the copy in outpatientItem travels
        // with the form data.
        order_no = result;
        outpatientItem.order_no = result;
        Toast.makeText(this, R.string.sms_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same exit confirmation as the header button and returns true so
        // the framework does not close the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.exit(this, this).show();
            return true;
        } else {
            return super.onKeyDown(keyCode,
                    event);
        }
    }

    /**
     * Drives vfButton during the wait: on each tick it is disabled and labelled with the remaining
     * seconds, and at the end it is enabled again with empty text.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the normal background and makes the button clickable again so another code
            // can be requested.
            vfButton.setBackgroundResource(R.drawable.btn_confignum);
            vfButton.setClickable(true);
            vfButton.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            vfButton.setBackgroundResource(R.drawable.btn_regetnum);
            vfButton.setClickable(false);
            vfButton.setText(AppContext.getAppContext().getString(R.string.user_next_times, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button closes the activity; any other choice leaves it open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        }
    }
}
