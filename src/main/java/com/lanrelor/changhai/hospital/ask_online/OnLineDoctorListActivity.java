/*
 * Hosts the online doctor list for one faculty. onCreate resolves faculty_id from the launching
 * intent, or from saved state after recreation. It then places an OnLineDoctorListFragment built
 * with that id into list_container and sets the header title. onSaveInstanceState stores
 * faculty_id again, so a recreated activity shows the same faculty's doctors.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class OnLineDoctorListActivity extends BaseFragmentActivity{
    private HeaderView headerView;
    int faculty_id;
	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
        // init must run before the fragment is built, because newInstance needs faculty_id.
        init(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.doctor_list_title);
		OnLineDoctorListFragment newFragment = OnLineDoctorListFragment
				.newInstance(faculty_id);
		// Passing false keeps this first fragment off the back stack, so Back leaves the activity
		// instead of emptying the container.
		replace(newFragment, false);
		Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void replace(Fragment f, boolean isBack) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.list_container, f);
		if (isBack == true) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}
	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// An intent without this extra gives 0.
			faculty_id = getIntent().getIntExtra("faculty_id", 0);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// super saves view and fragment state first; Icepick then adds faculty_id to the same
		// Bundle.
		Bundles.saveInstanceState(this, outState);
	}
}
