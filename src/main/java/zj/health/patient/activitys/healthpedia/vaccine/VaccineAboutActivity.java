/*
 * Shows the vaccine notes as a list. onCreate sets the layout, binds listview through
 * Views.inject, sets the header title and then fills the list. init pairs the title and content
 * string arrays through ArrayResLoadUitls.loadDetail and hands the result to a DetailAdapter. The
 * order in onCreate matters: init uses listview, which is only set once injection has run.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.uitls.ArrayResLoadUitls;

@Instrumented
public class VaccineAboutActivity extends BaseActivity{

	private DetailAdapter adapter;

	@InjectView(R.id.list_view) ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_top_listview);
        // This must come after setContentView, because the views it binds are looked up in the
        // layout that call has just set.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.vaccine_note_title);
        init();
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void init(){
		adapter = new DetailAdapter(this, ArrayResLoadUitls.loadDetail(this, R.array.vaccine_note_title, R.array.vaccine_note_content));
		listview.setAdapter(adapter);
	}
}
