/*
 * Top level of the first-aid browser. It shows FristAidFragment at level 1 with parent id 0. When
 * a FristAidEvent arrives on the Otto bus, it opens FristAidSecondListActivity for the chosen id
 * and name. The activity listens on the bus only between onResume and onPause, so events posted
 * while it is paused are not received here.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.FristAidEvent;

@Instrumented
public class FristAidFristListActivity extends BaseFragmentActivity {
private HeaderView headerView;

@Override
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_list_fragment);
	headerView = new HeaderView(this);
	headerView.setTitle(R.string.disease_frist_aid_title);
	Fragment f = FristAidFragment.newInstance(1, 0);
	// Passing false keeps the initial fragment off the back stack, so Back leaves the activity.
	replace(f, false);
	ActivityInfo.endTraceActivity(getClass().getName());
}

private void replace(Fragment f, boolean flag) {

	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	ft.replace(R.id.list_container, f);
	// Back can undo this replacement only when flag is true.
	if (flag) {
		ft.addToBackStack(null);
	}
	ft.commit();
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

@Subscribe
public void onItemOnClick(FristAidEvent e) {

	Intent i = new Intent(this, FristAidSecondListActivity.class);
	// These extras keys match the ones FristAidSecondListActivity reads in init.
	i.putExtra("class_id", e.id);
	i.putExtra("class_name", e.name);
	startActivity(i);
}
}
