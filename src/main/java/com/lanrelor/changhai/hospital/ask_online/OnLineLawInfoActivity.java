/*
 * Displays a fixed statement screen. onCreate sets the layout_ask_online_statement_detail layout
 * and the ask_online_law_info header title, with no data loading. Creation is bracketed by trace
 * start and end calls, as in the other activities.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 说明: 在线咨询隐私及相关法律
 */
@Instrumented
public class OnLineLawInfoActivity  extends BaseActivity  {
	private HeaderView headerView;
	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ask_online_statement_detail);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.ask_online_law_info);
        ActivityInfo.endTraceActivity(getClass().getName());
	}
}
