/*
 * Uses the same header layout as the list activity, showing a clinic day's department, type,
 * location and price, and places a RegisterSchedulingPeriodsListFragment for that day in the list
 * container. dayItem comes from the "day_item" Intent extra on first creation or from saved state
 * afterwards. Both the fragment and the text views read it, so it is set first. This activity does
 * not register on the bus.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class RegisterSchedulingPeriodsListActivity extends
		BaseFragmentActivity {
	ListItemRegisterOntPatient dayItem;
	@InjectView(R.id.register_scheduling_depart)
	TextView tDepart;
	@InjectView(R.id.register_scheduling_type)
	TextView tType;
	@InjectView(R.id.register_scheduling_location)
	TextView tLocation;
	@InjectView(R.id.register_scheduling_price)
	TextView tPrivate;
	private HeaderView headerView;

	@Override
	protected void onCreate( Bundle bundle) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(bundle);
		this.setContentView(R.layout.layout_register_scheduling);
		init(bundle);
		Views.inject(this);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.register_scheduling_title);
		// The whole day item is handed to the fragment, not just its label.
		RegisterSchedulingPeriodsListFragment newFragment = RegisterSchedulingPeriodsListFragment.newInstance(dayItem);
		// This runs on every creation, including after a restore, so the container always receives
		// a newly built fragment; false keeps it off the back stack.
		replace(newFragment, false);
		initData();
		Analytics.onEvent(this,this);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			dayItem = (ListItemRegisterOntPatient) getIntent().getSerializableExtra("day_item");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	/**
	 * Must follow Views.inject, which sets the four TextViews written here.
	 */
	private void initData() {
		tDepart.setText(dayItem.clinic_label);
		tLocation.setText(dayItem.position);
		tType.setText(dayItem.clinic_type);
		tPrivate.setText(getString(R.string.register_price_temp,dayItem.price));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
	
	private void replace(Fragment f, boolean isBack) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, f);
		if (isBack)
			ft.addToBackStack(null);
		ft.commit();
	}
}
