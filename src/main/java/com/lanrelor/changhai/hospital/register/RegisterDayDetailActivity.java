/*
 * Shows the confirmation details of a booked outpatient day appointment and then returns the user
 * to the home screen. onCreate binds the views and takes dayItem either from the launching
 * intent's "day_item" extra or, on recreation, from the saved bundle. It then fills the text views
 * from dayItem. Both the return button and the hardware Back key finish this screen and bring
 * HomeActivity forward, instead of stepping back through earlier screens.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 预约挂号确认详情界面
 */
@Instrumented
public class RegisterDayDetailActivity extends BaseActivity {

    // 科室名称
    @InjectView(R.id.register_depart_text)
    TextView departText;
    // 就诊时间
    @InjectView(R.id.register_date_text)
    TextView dateText;
    // 挂号费（元）
    @InjectView(R.id.register_fee_text)
    TextView feeText;
    // 就诊人姓名
    @InjectView(R.id.register_name_text)
    TextView nameText;
    // 就诊人病历号
    @InjectView(R.id.register_number_text)
    TextView numberText;
    // 身份证号
    @InjectView(R.id.register_idcard_text)
    TextView idcardText;
    // 注意
    @InjectView(R.id.register_note)
    TextView register_note;
    // 返回按钮
    @InjectView(R.id.register_back)
    Button register_back;
    /**
     * This is the appointment being displayed. It has no view binding: init fills it, and
     * onSaveInstanceState writes it to the bundle.
     */
    ListItemRegisterOutpatientDay dayItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_day_detail);
		// Binding must happen before InitDate, which calls methods on the bound fields directly.
		Views.inject(this);
		// init must run before InitDate, because InitDate reads dayItem's fields without a null
		// check and so requires a non-null item.
		init(savedInstanceState);
		new HeaderView(this).setTitle(R.string.register_day_order).setHome();
        InitDate();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void InitDate() {
        departText.setText(dayItem.clinic_label);
        // Date and time description are shown on one line, separated by a single space.
        dateText.setText(dayItem.clinic_date + " " + dayItem.time_desc);
        // The register_price_temp format resource receives the price as a Double.
        feeText.setText(getString(R.string.register_price_temp, Double.valueOf(dayItem.price)));
        nameText.setText(dayItem.name);
        numberText.setText(dayItem.parientNum);// 病历号
        idcardText.setText(dayItem.idcard);// 身份证号
        register_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, RegisterDayDetailActivity.class);
				back();
			}
		});
    }

    private void init(Bundle savedInstanceState) {
        // With no saved state this is a first launch, so the item comes from the intent. Otherwise
        // it is read back under the key that onSaveInstanceState wrote.
        if(savedInstanceState == null){
            dayItem = (ListItemRegisterOutpatientDay) getIntent().getSerializableExtra("day_item");
        }else{
            Bundles.restoreInstanceState(this,savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores dayItem so that init can restore it when the activity is recreated.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default behavior, which would only finish
        // this screen, does not run. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 返回到主页界面
    private void back() {
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP: if HomeActivity is already in the task, the activities above
        // it are removed and the existing instance receives this intent instead of a new one being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
