/*
 * Lets the user drill down through medicine classes inside one activity. A MedicineEvent with flag
 * 1 swaps in a deeper MedicineClassListFragment on the back stack and pushes the current header
 * title onto names. Any other flag opens MedicineDetailActivity. A MedicineDetachEvent pops the
 * last saved title back into the header, so names holds the titles to restore, newest last. Events
 * arrive only while the activity is resumed.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.MedicineDetachEvent;
import zj.health.patient.event.MedicineEvent;

@Instrumented
public class MedicineClassListActivity extends BaseFragmentActivity {
private HeaderView headerView;
ArrayList<String> names;
@Override
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_list_fragment);
	headerView = new HeaderView(this);
	headerView.setTitle(R.string.medicine_class_title);
	Fragment f = MedicineClassListFragment.newInstance();
	// The first list is kept off the back stack, so Back from it leaves the activity.
	replace(f, false);
	names = new ArrayList<String>();
	ActivityInfo.endTraceActivity(getClass().getName());
}


@Override
protected void onResume() {
	ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
	super.onResume();
	BusProvider.getInstance().register(this);
	ActivityInfo.endResumeTrace(getClass().getName());
}

@Override
protected void onPause() {
	ActivityInfo.pauseActivity(getClass().getName());
	super.onPause();
	BusProvider.getInstance().unregister(this);
}

private void replace(Fragment f, boolean flag) {

	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	ft.replace(R.id.list_container, f);
	if (flag) {
		ft.addToBackStack(null);
	}
	ft.commit();
}

@Subscribe
public void addFragment(MedicineEvent e) {
	if (null == e) return;
	if (e.flag == 1) {
		Fragment fragment = MedicineClassListFragment.newInstance(e.class_id, e.relation_id);
		replace(fragment, true);
		// The old title is saved before the new name replaces it, so a later detach can restore
		// it.
		names.add(headerView.getTitle());
		headerView.setTitle(e.name);
	} else {
		Intent i = new Intent(this, MedicineDetailActivity.class);
		i.putExtra("class_id", e.class_id);
		i.putExtra("class_name", e.name);
		startActivity(i);
	}
}

@Subscribe
public void detach(MedicineDetachEvent e) {
	// Because of the size check, a detach with no saved titles leaves the header unchanged.
	if (null != e && names.size() >= 1) {
		headerView.setTitle(names.remove(names.size() - 1));
	} 
}
}
