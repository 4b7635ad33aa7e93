/*
 * Lists the doctors of one department. onCreate reads the department id and name from the intent
 * or saved state, puts the name in the header, and adds DoctorListFragment for that id. While
 * resumed, the activity is on the shared bus, and each DoctorEvent opens DoctorDetailActivity for
 * the chosen doctor.
 */
package zj.health.patient.activitys.hospital.doctor;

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
import zj.health.patient.event.DoctorEvent;

@Instrumented
public class DoctorListActivity extends BaseFragmentActivity {
    /**
     * class_name is the header title and class_id goes to the fragment; both are written under the
     * keys that DepartmentListActivity sends.
     */
    String class_name;
    long class_id;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        init(savedInstanceState);
        headerView = new HeaderView(this);
        headerView.setTitle(class_name);

        // The first argument is passed through to DoctorListFragment unchanged. Passing false to
        // replace keeps this first fragment off the back stack, so Back leaves the activity.
        Fragment newFragment = DoctorListFragment.newInstance(1, class_id);
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }
    private void init(Bundle savedInstanceState){
        if (savedInstanceState == null){
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        }else {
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
    /**
     * Swaps the fragment in list_container. Only when b is true is the swap added to the back
     * stack, so that Back undoes it.
     */
    private void replace(Fragment f, boolean b) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (b) {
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
    public void onItemOnClick(DoctorEvent event) {
        Intent intent = new Intent(this, DoctorDetailActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);

    }
}
