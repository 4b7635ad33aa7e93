/*
 * Lists vaccines for a date and scope and opens the detail of a tapped one. onCreate restores
 * scope, year, month and day from the intent or from saved state, then places a VaccineFragment
 * built from them in list_container. While resumed, the activity is registered on the shared Otto
 * bus. onItemOnClick turns each VaccineEvent into a start of VaccineDetailActivity with the
 * event's id and name.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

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
import zj.health.patient.event.VaccineEvent;

@Instrumented
public class VaccineListActivity extends BaseFragmentActivity{
	
	private HeaderView headerView;
	/**
	 * These four fields are filled by init from the extras VaccineActivity puts, for example scope
	 * 216 from the all button or 3 from the now button. They are saved across recreation.
	 */
	long scope;
	long year;
	long month;
	long day;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		init(savedInstanceState);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.vaccine_search_title);
		// Passing false keeps this first fragment off the back stack, so Back leaves the activity
		// instead of emptying the container.
		replace(VaccineFragment.newInstance(scope, year, month, day), false);
		ActivityInfo.endTraceActivity(getClass().getName());
	}
	
	private void init(Bundle savedInstanceState){
		if(savedInstanceState == null){
			Intent it = getIntent();
			if(it != null){
				// Each missing extra falls back to 0; a null intent leaves all four fields at
				// their default of 0.
				scope = it.getLongExtra("scope", 0);
				year = it.getLongExtra("year", 0);
				month = it.getLongExtra("month", 0);
				day = it.getLongExtra("day", 0);
			}
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
			// getLong without a default also gives 0 for a missing key, which matches the
			// first-start fallback.
			scope = savedInstanceState.getLong("scope");
			year = savedInstanceState.getLong("year");
			month = savedInstanceState.getLong("month");
			day = savedInstanceState.getLong("day");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putLong("scope", scope);
		outState.putLong("year", year);
		outState.putLong("month", month);
		outState.putLong("day", day);
	}
	
	private void replace(Fragment f, boolean isBack){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, f);
		if(isBack)ft.addToBackStack(null);
		ft.commit();
	}

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registering here and unregistering in onPause means events are delivered only while the
        // screen is in the foreground; a VaccineEvent posted while paused does not reach this
        // activity.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe public void onItemOnClick(VaccineEvent event){
        // The class_id and class_name keys are the ones VaccineDetailActivity reads.
        Intent it = new Intent(this, VaccineDetailActivity.class);
        it.putExtra("class_id", event.id);
        it.putExtra("class_name", event.name);
        startActivity(it);
    }
}
