/*
 * Shows the amount due for a registration order and collects a six-character card value and a
 * phone number for an ICBC payment. The submit result model and the day item come from the Intent
 * or from saved state. InitView fills in the amount. A tap on the submit button checks both
 * inputs, then sends the order id with the Base64-encoded phone and card through
 * RegisterPayIcbcSubmitTask. onLoadFinish passes its String result as the order id, with the day
 * item, to RegisterPayIcbcCheckActivity.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.RegisterSubmitReturnModel;
import com.lanrelor.changhai.hospital.register.task.RegisterPayIcbcSubmitTask;
import com.lanrelor.push.utils.PushBase64;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * 功能:工行支付确定支付
 */
@Instrumented
public class RegisterPayIcbcSubmitActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.zhanghu)
    TextView zhanghu;
    @InjectView(R.id.xiangmu)
    TextView xiangmu;
    @InjectView(R.id.shue)
    TextView shue;
    @InjectView(R.id.card)
    EditText card;
    @InjectView(R.id.call)
    EditText call;
    @InjectView(R.id.register_submit_icbc)
    Button register_submit_icbc;
    /**
     * Not used on this screen; it is forwarded to the check screen as "item" and saved across
     * recreation.
     */
    ListItemRegisterOutpatientDay item;
    /**
     * Supplies order_id for the request and payment for the amount line; it is a
     * RegisterSubmitReturnModel read from the "dayItem" extra.
     */
    RegisterSubmitReturnModel dayItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_icbc_detail);
        new HeaderView(this).setTitle(R.string.register_bank_pay_icbc);
        // Views.inject must follow setContentView, because every lookup reads the inflated layout
        // and throws if a view is missing.
        Views.inject(this);
        init(savedInstanceState);
        // InitView reads dayItem, so it must run after init has read or restored it.
        InitView();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.register_submit_icbc)
    public void submit(View view) {
        // The trimmed length must be exactly 6; for example, " 12345 " trims to 5 characters and
        // is rejected. The checks run in order, so only the first failing one shows a message.
        if (card.getText().toString().trim().length() != 6) {
            Toaster.show(this, R.string.valid_icbc_card);
        } else if (!ValidUtils.isValidPhoneNumber(call.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
        } else {
            submit();
        }
    }

    private void submit() {
        // The untrimmed card text is encoded, so spaces around six characters that passed the
        // trimmed check are sent too. The phone argument comes before the card.
        new RegisterPayIcbcSubmitTask(this, RegisterPayIcbcSubmitActivity.this)
                .setClass(
                        dayItem.order_id,
                        PushBase64.encode(call.getText().toString()),
                        PushBase64.encode(card.getText().toString()))
                .requestIndex();
    }

    private void InitView() {
        // Formats dayItem.payment into the register_price_temp string resource.
        shue.setText(getString(R.string.register_price_temp, dayItem.payment));
    }

    private void init(Bundle savedInstanceState) {
        // On a fresh start both values come from the extras; on recreation the saved Bundle
        // replaces them.
        if (savedInstanceState == null) {
            dayItem = (RegisterSubmitReturnModel) getIntent().getSerializableExtra("dayItem");
            item = (ListItemRegisterOutpatientDay) getIntent().getSerializableExtra("item");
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
    public void onLoadFinish(String result) {
        Intent inetnt = new Intent(this, RegisterPayIcbcCheckActivity.class);
        inetnt.putExtra("order_id", result);
        inetnt.putExtra("item", item);
        startActivity(inetnt);
    }
}
