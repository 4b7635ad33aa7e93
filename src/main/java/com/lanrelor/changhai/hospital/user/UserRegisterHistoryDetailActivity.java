/*
 * Shows one appointment record from the history list and lets the user cancel it. onCreate
 * inflates the layout, binds the cancel click, restores the record and its list position, looks up
 * the views and then fills them. initUI must run before initData, because initData writes into the
 * fields that initUI sets. Tapping cancel opens a confirmation dialog. Its positive button starts
 * CancelRegisterTask with the saved position and order number, so the list screen can update the
 * matching row when the task returns.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.RegisterHistoryAdapter;
import com.lanrelor.changhai.hospital.model.RegisterHistoryModel;
import com.lanrelor.changhai.hospital.user.task.CancelRegisterTask;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.UIHelper;

@Instrumented
public class UserRegisterHistoryDetailActivity extends BaseLoadingActivity<Void>
		 implements DialogInterface.OnClickListener {

	/**
	 * Record read from the register_item extra. When it is null, initData leaves every view
	 * unfilled.
	 */
	private RegisterHistoryModel item;
	private TextView name,type,status,rTime,cTime,number,fail_msg;
	private Button cancel;
	private LinearLayout linearLayout_fail_msg;
	/**
	 * Row index in the calling list, kept so the cancel result can name the row. It is 0 when the
	 * intent has no position extra.
	 */
	private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_history);
		new HeaderView(this).setTitle(R.string.register_detail_1_title);
		Views.inject(this);
		init(savedInstanceState);
		initUI();
		initData();
		ActivityInfo.endTraceActivity(this.getClass().getName());
	}
	private void init(Bundle savedInstanceState) {
		// A fresh launch reads from the intent. A recreation reads what onSaveInstanceState stored
		// under the same two keys.
		if (null == savedInstanceState) {
			item = getIntent().getParcelableExtra("register_item");
			position = getIntent().getIntExtra("position", 0);
		} else {
			item = savedInstanceState.getParcelable("register_item");
			position = savedInstanceState.getInt("position");
		}
		
		
	}
	private void initData() {
		if (null != item) {
			name.setText(item.clinic_label);
			// appoint_type 1 shows the number row, for example serial_no 7 gives "7 号", with the
			// date and time description. Any other type leaves the number row as laid out and
			// appends start_time, "-" and end_time to the time text.
			if(item.appoint_type==1){
				type.setText(R.string.user_appoint_type);
				findViewById(R.id.register_history_layout_number).setVisibility(View.VISIBLE);
				number.setText(String.valueOf(item.serial_no)+" 号");
				findViewById(R.id.register_history_layout_time).setVisibility(View.VISIBLE);
				rTime.setText(item.clinic_date+item.time_desc);
			}else{
				type.setText(R.string.user_appoint_type_1);
				findViewById(R.id.register_history_layout_time).setVisibility(View.VISIBLE);
				rTime.setText(item.clinic_date+item.time_desc+item.start_time+"-"+item.end_time);
			}
			cTime.setText(item.create_time);
			RegisterHistoryAdapter.status(item.appoint_status, status);
			// A record whose status is "1" has its cancel button hidden, so it cannot be cancelled
			// from this screen.
			if("1".equals(item.status)){
				cancel.setVisibility(View.GONE);
			}
			// The failure row is shown, in red text, only for appoint_status "4".
			if("4".equals(item.appoint_status)){
				linearLayout_fail_msg.setVisibility(View.VISIBLE);
				fail_msg.setText(item.fail_msg);
				fail_msg.setTextColor(0xffff0000);
			}
			// Status text turns green for appoint_status "3", "5" or "6" and red for "4". Other
			// values keep whatever colour the text already has.
			if("3".equals(item.appoint_status)||"5".equals(item.appoint_status)||"6".equals(item.appoint_status)){
				status.setTextColor(0xff00ff00);
			}else if("4".equals(item.appoint_status)){
				status.setTextColor(0xffff0000);
			}
		}
	}
	@OnClick(R.id.register_cancel)
	public void cancle(){
		// The activity itself is the dialog's click listener, so the user's choice arrives in
		// onClick below.
		UIHelper.exit(this, this).show();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("register_item", item);
		outState.putInt("position", position);	
	}
	private void initUI() {
		name=(TextView) findViewById(R.id.register_number_type);
		type=(TextView) findViewById(R.id.register_scheduling_type);
		status=(TextView) findViewById(R.id.register_scheduling_status);
		rTime=(TextView) findViewById(R.id.register_scheduling_time);
		cTime=(TextView) findViewById(R.id.register_create_time);
		cancel=(Button) findViewById(R.id.register_cancel);
		number=(TextView) findViewById(R.id.register_scheduling_number);
		fail_msg=(TextView) findViewById(R.id.register_fail_msg);
		linearLayout_fail_msg=(LinearLayout) findViewById(R.id.LinearLayout_register_fail_msg);
	}
	@Override
	public void onLoadFinish(Void t) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button starts the cancellation; any other button does nothing here. On
		// a reply, the task sets result 1002 and finishes this activity.
		if (which == DialogInterface.BUTTON_POSITIVE){
			new CancelRegisterTask(this, this).setClass(position, item.order_no).requestIndex();
		}
	}
	
}
