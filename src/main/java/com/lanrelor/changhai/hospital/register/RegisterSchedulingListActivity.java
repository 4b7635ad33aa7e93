/*
 * Shows one clinic day's department, type, location and price above a
 * RegisterSchedulingListFragment built from the day's clinic label. The day item comes from the
 * launching Intent's "day_item" extra, or from saved state after recreation. While resumed, the
 * activity listens on the shared bus for RegisterEvent posts from the list and opens
 * RegisterNumberActivity for the chosen entry.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterEvent;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class RegisterSchedulingListActivity extends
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
		// init must run before the fragment is built and before initData, since both read dayItem.
		init(bundle);
		// Binds the four TextView fields; initData below depends on them being set.
		Views.inject(this);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.register_scheduling_title);
		RegisterSchedulingListFragment newFragment = RegisterSchedulingListFragment.newInstance(dayItem.clinic_label);
		// false keeps this transaction off the back stack, so Back leaves the activity rather than
		// emptying the container.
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
	
	@Override
	protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		// Registering here and unregistering in onPause means clicks posted by the fragment are
		// handled only while this activity is in the foreground.
		BusProvider.getInstance().register(this);
		ActivityInfo.endResumeTrace(getClass().getName());
	}
	
	@Override
	protected void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}
	

	@Subscribe
	public void OnItemClick(RegisterEvent event) {
		ListItemRegisterScheduling model = event.scheduling;
		Intent intent = new Intent(this, RegisterNumberActivity.class);
		// The selected entry is given the day's clinic label and price before being sent as the
		// "day_item" extra, so RegisterNumberActivity receives them together with the chosen slot.
		model.name=dayItem.clinic_label;
		model.price=dayItem.price;
		intent.putExtra("day_item", model);
		this.startActivity(intent);
	}
	
}
