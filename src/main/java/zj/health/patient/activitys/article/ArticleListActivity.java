/*
 * Hosts an ArticleListFragment for one article category. It takes the category id and name from
 * the intent on first launch and from its saved state after recreation. initUI places a new
 * fragment for that id in list_container, and the header shows the name.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class ArticleListActivity extends BaseFragmentActivity {
	private static final String CLASS_NAME = "class_name";
	private static final String CLASS_ID = "class_id";
	int id;
	String name;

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

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// id falls back to 0 when the class_id extra is missing.
			id = getIntent().getIntExtra(CLASS_ID, 0);
			name = getIntent().getStringExtra(CLASS_NAME);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			id = savedInstanceState.getInt(CLASS_ID, 0);
			name = savedInstanceState.getString(CLASS_NAME);
		}
	}

	private void initUI() {
		// Runs on every onCreate, so after recreation a new fragment replaces whichever one the
		// fragment manager restored.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.list_container,
						ArticleListFragment.newInstance(id)).commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putInt(CLASS_ID, id);
		outState.putString(CLASS_NAME, name);
	}
}
