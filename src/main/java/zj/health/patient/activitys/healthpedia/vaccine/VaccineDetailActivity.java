/*
 * Shows the detail of one vaccine item. On first start the id and name arrive as class_id and
 * class_name extras; after recreation they come back from saved state, and onSaveInstanceState
 * stores them again. onCreate loads them before building the fragment and the header, since both
 * use them.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;

@Instrumented
public class VaccineDetailActivity extends BaseFragmentActivity{
	
	/**
	 * These keys must match the literal class_id and class_name extras put by VaccineListActivity
	 * and VaccineSearchFragment.
	 */
	private static final String CLASS_ID = "class_id";
	private static final String CLASS_NAME = "class_name";

	String name;
    long id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		init(savedInstanceState);
		initUI();
        new HeaderView(this).setTitle(name);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void init(Bundle savedInstanceState){
		if(savedInstanceState == null){
			// Without the extra, id falls back to 0 and name to null, and that id still goes to
			// the fragment.
			id = getIntent().getLongExtra(CLASS_ID, 0);
			name = getIntent().getStringExtra(CLASS_NAME);
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
			id = savedInstanceState.getLong(CLASS_ID, 0);
			name = savedInstanceState.getString(CLASS_NAME);
		}
	}

	private void initUI(){
		// DetailFragment gets the id and the fixed second argument 4. This replace runs on every
		// onCreate, recreation included, so a fresh fragment always takes list_container.
		getSupportFragmentManager().beginTransaction()
				 .replace(R.id.list_container, DetailFragment.newInstance(id, 4))
				 .commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putLong(CLASS_ID, id);
		outState.putString(CLASS_NAME, name);
	}
}
