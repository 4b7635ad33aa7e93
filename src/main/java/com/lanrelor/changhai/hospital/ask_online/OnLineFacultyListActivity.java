/*
 * Shows the list of faculties for online consultation. onCreate sets the layout and the header
 * title, then puts a fresh OnLineFacultyListFragment into list_container. It reads no extras and
 * keeps no saved state of its own.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class OnLineFacultyListActivity extends BaseFragmentActivity {
	private HeaderView headerView;
	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.depart_list_title);
		OnLineFacultyListFragment newFragment = OnLineFacultyListFragment
				.newInstance();
		// Kept off the back stack, so Back closes the activity rather than emptying the container.
		replace(newFragment, false);
		Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
	}
	/**
	 * Passing true would let Back return to the previous fragment; only false is passed here.
	 */
	private void replace(Fragment f, boolean isBack) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.list_container, f);
		if (isBack == true) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}
}
