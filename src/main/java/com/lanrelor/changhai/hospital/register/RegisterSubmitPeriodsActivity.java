/*
 * Screen where a patient confirms a chosen clinic time slot, requests an SMS code and submits the
 * booking. The slot (dayItem) comes from the launching Intent or from restored state, the views
 * are injected, and then InitDate fills in the slot labels and prefills name, phone and ID card
 * from AppConfig. Tapping the code button validates the form and opens a dialog; its right button
 * starts RegisterSubmitPeriodsNumberTask and locks the button for 60 seconds. Submit requires a
 * non-empty order_no, which is set only by onLoadNumberFinish or by restored state. It sends that
 * number with the typed code through RegisterSubmitPeriodsTask, and onLoadFinish then opens
 * RegisterDetailActivity.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterSchedulingTimeModel;
import com.lanrelor.changhai.hospital.register.task.RegisterSubmitPeriodsNumberTask;
import com.lanrelor.changhai.hospital.register.task.RegisterSubmitPeriodsTask;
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

@Instrumented
public class RegisterSubmitPeriodsActivity extends BaseLoadingActivity<String[]>
        implements android.content.DialogInterface.OnClickListener, SimpleDialogClickListener {
    /**
     * Selected slot. Every display and request step reads it, so it must be non-null before
     * InitDate runs.
     */
    ListItemRegisterSchedulingTimeModel dayItem;
    @InjectView(R.id.register_doctor_info)
    TextView registerInfo;
    @InjectView(R.id.register_doctor_date)
    TextView registerdate;
    @InjectView(R.id.register_doctor_week)
    TextView registerWeek;
    @InjectView(R.id.register_doctor_day)
    TextView registerDay;
    @InjectView(R.id.register_doctor_time)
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
    SimpleDialogFragment simpleDialogFragment;
    /**
     * Set by onLoadNumberFinish. While it is null or empty, submit shows a toast instead of
     * sending a request.
     */
    String order_no;
    String pname;
    String psex;
    String pphone;
    String pvf;
    String pidcard;
    ImageCodeValidModel model;
    /**
     * Created lazily on the first code request and reused, so repeated requests restart the same
     * timer.
     */
    private TimeCount timeCount;

    @OnClick(R.id.register_submit)
    public void submit() {
        if (vf(true)) {
            // Validation passes first, but without an order number from the code step there is
            // nothing to confirm.
            if (order_no == null || "".equals(order_no)) {
                Toast.makeText(RegisterSubmitPeriodsActivity.this, R.string.sms_msg_time_out, Toast.LENGTH_SHORT).show();
                return;
            }
            new RegisterSubmitPeriodsTask(this, this).setClass(order_no, patientVf.getText().toString()).requestIndex();
        }
    }


    @OnClick(R.id.register_patient_button_vf)
    public void sms() {
        // With false, vf skips the verification-code check, because the code has not been sent yet
        // at this point.
        if (vf(false)) {
            simpleDialogFragment.show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        UIHelper.exit(this, this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.bonree.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_reservation_time);
        new HeaderView(this).setTitle(R.string.register_submit_order);
        // Injection must come before InitDate, which writes into the injected views. init must
        // also run before InitDate so that dayItem is set.
        Views.inject(this);
        init(savedInstanceState);
        InitDate();
        Analytics.onEvent(this, this);
        com.bonree.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());

    }


    /**
     * Also builds the dialog once per onCreate and registers this activity as its click listener,
     * so the right button reaches onDialogRightBtnClick.
     */
    private void InitDate() {
        simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setTitle("提示").setType("2");
        simpleDialogFragment.cancelable(true);
        simpleDialogFragment.setDialogClickListener(this);
        registerInfo.setText(dayItem.clinic_name);
        registerdate.setText(dayItem.clinic_date);
        registerWeek.setText(dayItem.week);
        registerDay.setText(dayItem.time_desc);
        // The time range is joined before formatting: start_time "08:00" and end_time "08:30" give
        // "08:00-08:30", which is put into the register_time_temp string.
        registerNumber.setText(getString(R.string.register_time_temp, dayItem.start_time + "-" + dayItem.end_time));
        AppConfig app = AppConfig.getInstance(this);

        final String name = app.get("real_name");
        final String phone = app.get("user_name");
        final String idcard = app.get("id_card");
        patientName.setText(name);
        patientPhone.setText(phone);
        idCard.setText(idcard);
    }

    @Override
    public void onDialogLeftBtnClick(SimpleDialogFragment fragment) {
        fragment.dismiss();
    }

    @Override
    public void onDialogRightBtnClick(SimpleDialogFragment fragment,String dialog_vf,String url,String token_random_id) {
        // pname, pphone and pidcard were stored by the vf(false) call in sms, so they match the
        // form as it was when the dialog opened.
        new RegisterSubmitPeriodsNumberTask(this, this).setClass(dayItem, pname, pphone, pidcard, order_no,token_random_id,dialog_vf).requestIndex();
        if (timeCount == null) {
            // 60 * 1000 ms in total with a 1000 ms tick, so the button stays locked for about one
            // minute.
            timeCount = new TimeCount(60 * 1000, 1000);
        }
        timeCount.start();
        Utils.hideInputPanel(this);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // First launch reads the slot from the Intent extra "day_item". After recreation, the
            // Bundles call restores it together with order_no and the patient strings.
            dayItem = getIntent().getParcelableExtra("day_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores dayItem, order_no and the patient fields, so a recreated screen can still submit
        // with the order number it already received.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Stops the timer so no ticks reach vfButton after the activity is gone.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the detail screen's extras from the slot and the current form text; date joins three
     * parts with spaces, e.g. "2024-05-01 Wed AM".
     */
    @Override
    public void onLoadFinish(String[] result) {
        Intent i = new Intent(this, RegisterDetailActivity.class);
        i.putExtra("depart", dayItem.clinic_name);
        i.putExtra("date", dayItem.clinic_date + " " + dayItem.week + " " + dayItem.time_desc);
        i.putExtra("fee", String.valueOf(dayItem.price));
        i.putExtra("name", patientName.getText().toString());
        i.putExtra("idcard", idCard.getText().toString());
        i.putExtra("start", dayItem.start_time);
        i.putExtra("end", dayItem.end_time);
        i.putExtra("vs", 1);
        startActivity(i);
    }


    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. Name, then phone
     * presence and format, then the code (only when isvf is true), then ID card presence and
     * length. Only when all checks pass are the trimmed values copied into pname, pphone and
     * pidcard.
     */
    private boolean vf(boolean isvf) {

        String name = TextUtils.getString(patientName);
        String phone = TextUtils.getString(patientPhone);
        String vf = TextUtils.getString(patientVf);
        String idcard = TextUtils.getString(idCard);
        if (name == null) {
            Toast.makeText(this, R.string.register_submit_msg_2, Toast.LENGTH_SHORT).show();
            return false;
        } else if (phone == null) {
            Toast.makeText(this, R.string.register_submit_msg_3, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidUtils.isValidPhoneNumber(phone)) {
            Toast.makeText(this, R.string.register_submit_msg_4, Toast.LENGTH_SHORT).show();
            return false;
        } else if (isvf && vf == null) {
            Toast.makeText(this, R.string.register_submit_msg_7, Toast.LENGTH_SHORT).show();
            return false;
        } else if (idcard == null) {
            Toast.makeText(this, R.string.register_submit_msg_5, Toast.LENGTH_SHORT).show();
            return false;
        } else if (idcard.length() != 15 && idcard.length() != 18) {
            Toast.makeText(this, R.string.register_submit_msg_6, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            pname = name;
            pphone = phone;
            pidcard = idcard;
        }
        return true;
    }

    /**
     * Stores the number used later by submit and tells the user the SMS was sent.
     */
    public void onLoadNumberFinish(String t) {
        order_no = t;
        Toast.makeText(RegisterSubmitPeriodsActivity.this, R.string.sms_msg, Toast.LENGTH_LONG).show();
    }

    // Locks the verification-code button and shows the seconds left until it can be used again.
    class TimeCount extends CountDownTimer {

        /**
         * The CountDownTimer tick and finish callbacks update vfButton, so they need the injected
         * view.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the clickable look and clears the countdown text.
            vfButton.setBackgroundResource(R.drawable.btn_confignum);
            vfButton.setClickable(true);
            vfButton.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            vfButton.setBackgroundResource(R.drawable.btn_regetnum);
            vfButton.setClickable(false);
            // Whole seconds left, rounded down: 59500 ms left shows as 59.
            vfButton.setText(AppContext.getAppContext().getString(R.string.user_next_times, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isback = false;
        // Back opens the same exit dialog as the header's back control instead of closing at once.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.exit(this, this).show();
            isback = true;
        } else {
            isback = super.onKeyDown(keyCode, event);
        }
        return isback;

    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Any other button leaves the screen open.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // Only the exit dialog's positive button closes the screen.
        finish();
    }
}
