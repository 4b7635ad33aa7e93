/*
 * Second level of the first-aid browser. It reads the chosen category's id and name from the
 * intent or from saved state. It titles the header with the name and shows FristAidFragment at
 * level 2 for that id. FristAidEvent posts received while the activity is resumed open
 * FristAidDetailActivity for the clicked entry. The id and name are saved in onSaveInstanceState,
 * so recreation restores the same list.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.FristAidEvent;

@Instrumented
public class FristAidSecondListActivity extends BaseFragmentActivity {
private HeaderView headerView;
long class_id;
String class_name;

@Override
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_list_fragment);
	// Must come before the header and the fragment, because both use class_id and class_name.
	init(savedInstanceState);
	headerView = new HeaderView(this);
	headerView.setTitle(class_name);
	Fragment f = FristAidFragment.newInstance(2, class_id);
	replace(f, false);
	ActivityInfo.endTraceActivity(getClass().getName());
}

private void init(Bundle savedInstanceState) {
	if (null == savedInstanceState) {
		// With no extra, class_id falls back to 0 and class_name to null.
		class_id = getIntent().getLongExtra("class_id", 0);
		class_name = getIntent().getStringExtra("class_name");
	} else {
		Bundles.restoreInstanceState(this, savedInstanceState);
		class_id = savedInstanceState.getLong("class_id", 0);
		class_name = savedInstanceState.getString("class_name");
	}
}

@Override
protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	Bundles.saveInstanceState(this, outState);
	outState.putLong("class_id", class_id);
	outState.putString("class_name", class_name);
}

private void replace(Fragment f, boolean flag) {

	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	ft.replace(R.id.list_container, f);
	if (flag) {
		ft.addToBackStack(null);
	}
	ft.commit();
}

@Override
protected void onResume() {
	ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
	super.onResume();
	// Registering here and unregistering in onPause limits event delivery to the foreground
	// instance. While this activity is resumed, the first-level list is paused, so only this one
	// handles the click.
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

	Intent i = new Intent(this, FristAidDetailActivity.class);
	// These keys match the ones FristAidDetailActivity reads.
	i.putExtra("class_id", e.id);
	i.putExtra("class_name", e.name);
	startActivity(i);
}
}
