/*
 * Shows a department list with a search box above it. Department taps come in as DepartEvent
 * messages on the shared bus, and each one opens DoctorListActivity for that department. A search
 * opens DoctorSearchActivity with the keyword.
 */
package zj.health.patient.activitys.hospital.doctor;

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
import zj.health.patient.event.DepartEvent;
import zj.health.patient.fragment.DepartClassFragment;

@Instrumented
public class DepartmentListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.depart_list_title).setHome();
        searchView = new CustomSearchView(this);
        searchView.setEmpty(R.string.doctor_search_tip).setOnSearchListener(this).setHint(R.string.doctor_search_tip);
        initUI();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initUI() {
        // Both arguments are passed to DepartClassFragment unchanged, and replace swaps out
        // whatever list_container held before.
        DepartClassFragment fragment = DepartClassFragment.newInstance(3, 2729L);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    public void search(String keyword) {

        Intent intent = new Intent(this, DoctorSearchActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);

    }

    @Override
    public boolean verify(String keyword) {
        return true;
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
    public void onItemOnClick(DepartEvent event) {
        Intent intent = new Intent(this, DoctorListActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
