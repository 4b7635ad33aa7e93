/*
 * Shows one timed-registration record. init restores the record from the intent or the saved
 * state, initUI looks up the five text views, and initData fills them, so initUI must run before
 * initData. The record is saved again in onSaveInstanceState under the same register_item key.
 * onLoadFinish is empty because this screen loads nothing itself.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.RegisterHistoryTimeAdapter;
import com.lanrelor.changhai.hospital.model.RegisterHistoryTimeModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

@Instrumented
public class UserRegisterTimeHistoryDetailActivity extends BaseLoadingActivity<Void> {
	/**
	 * Null when the extra is missing; initData then leaves every view unfilled.
	 */
	private RegisterHistoryTimeModel item;
	private TextView type,fee,status,rTime,cTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_time_history);
		init(savedInstanceState);
		new HeaderView(this).setTitle(R.string.register_detail_title);
		initUI();
		initData();
		ActivityInfo.endTraceActivity(this.getClass().getName());
	}
	private void init(Bundle savedInstanceState) {
		if (null == savedInstanceState) {
			item = getIntent().getParcelableExtra("register_item");
		} else {
			item = savedInstanceState.getParcelable("register_item");
		}


	}
	private void initData() {
		if (null != item) {
			type.setText(item.clinic_label);
			// The fee is written as the currency sign, the price and the 元 unit; for example,
			// price 12 gives "￥12 元".
			fee.setText("￥"+item.price+" 元");
			RegisterHistoryTimeAdapter.setText(item.status, status);
			// The date and time description are joined with a single space.
			rTime.setText(item.clinic_date+" "+item.time_desc);
			cTime.setText(item.create_time);
			// Status "02" or "03" turns the text green and "04" turns it red. The codes are
			// two-digit strings, so a value such as "2" matches neither branch.
			if("02".equals(item.status)||"03".equals(item.status)){
				status.setTextColor(0xff00ff00);
			}else if("04".equals(item.status)){
				status.setTextColor(0xffff0000);
			}
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("register_item", item);
	}
	private void initUI() {
		type=(TextView) findViewById(R.id.register_number_type1);
		fee=(TextView) findViewById(R.id.register_number_fee);
		rTime=(TextView) findViewById(R.id.register_register_scheduling_time1);
		status=(TextView) findViewById(R.id.register_scheduling_status1);
		cTime=(TextView) findViewById(R.id.register_create_time1);
	}
	@Override
	public void onLoadFinish(Void t) {

	}
}
