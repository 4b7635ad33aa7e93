/*
 * Top level of the assay browser: it shows an AssayListFragment and a search box. A submitted
 * search opens AssaySearchActivity with the keyword. Clicks on list rows reach this activity as
 * AssayEvents on the shared Otto bus, and each one opens AssaySecondListActivity with the clicked
 * id and name.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.AssayEvent;

@Instrumented
public class AssayCategoryActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.assay_categroy_title);
        searchView = new CustomSearchView(this);
        searchView.setEmpty(R.string.assay_search_tip).setOnSearchListener(this).setHint(R.string.assay_search_tip);
        initUI();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initUI() {
        // The same fragment class is used at levels 2 and 3 by the second and third list
        // activities. Here it gets level 1 and parent id 0.
        AssayListFragment fragment = AssayListFragment.newInstance(1, 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    public boolean verify(String content) {
        return true;
    }

    @Override
    public void search(String content) {
        Intent i = new Intent(this, AssaySearchActivity.class);
        i.putExtra("keyword", content);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Registered only between onResume and onPause, so AssayEvents posted while another screen
        // is in front are not handled here.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(AssayEvent event) {
        Intent i = new Intent(this, AssaySecondListActivity.class);
        i.putExtra("class_id", event.id);
        i.putExtra("class_name", event.name);
        startActivity(i);
    }

}
