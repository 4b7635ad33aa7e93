/*
 * Collects a code for the ICBC payment of a registration order. The order id and day item come
 * from the Intent or from saved state. Tapping submit checks that the code is not blank, then
 * sends the order id and the Base64-encoded code through RegisterPayIcbcCheckTask. onLoadFinish
 * ignores its result and opens RegisterDayDetailActivity with the day item.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.register.task.RegisterPayIcbcCheckTask;
import com.lanrelor.push.utils.PushBase64;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;

/**
 * 功能:工行支付初始验证
 */
@Instrumented
public class RegisterPayIcbcCheckActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.user_code)
    EditText user_code;
    @InjectView(R.id.submit)
    Button submit;
    /**
     * Order id sent with the check request; it is read from the "order_id" extra.
     */
    String order_id;
    /**
     * Not used by the request; it is carried on to RegisterDayDetailActivity as "day_item" and
     * saved across recreation.
     */
    ListItemRegisterOutpatientDay item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_icbc_check);
        new HeaderView(this).setTitle(R.string.register_bank_pay_icbc);
        // Views.inject must come after setContentView, because the injector looks up user_code and
        // submit in the inflated layout and throws if they are absent.
        Views.inject(this);
        init(savedInstanceState);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        // trim makes input of only spaces count as empty; for example, "   " shows the prompt
        // instead of sending a request.
        if (user_code.getText().toString().trim().length() == 0) {
            Toaster.show(this, R.string.register_bank_icbc_check);
        } else {
            submit();
        }
    }

    private void submit() {
        // Only the code is Base64-encoded, and order_id is passed as stored. The untrimmed text is
        // encoded, so any leading or trailing spaces are included.
        new RegisterPayIcbcCheckTask(this, RegisterPayIcbcCheckActivity.this)
                .setClass(
                        order_id,
                        PushBase64.encode(user_code.getText().toString()))
                .requestIndex();
    }

    /**
     * The extras are read only on a fresh start; after recreation both fields come from the saved
     * Bundle instead.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            order_id = getIntent().getStringExtra("order_id");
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
        Intent intent = new Intent(RegisterPayIcbcCheckActivity.this, RegisterDayDetailActivity.class);
        intent.putExtra("day_item", item);
        startActivity(intent);
    }
}
