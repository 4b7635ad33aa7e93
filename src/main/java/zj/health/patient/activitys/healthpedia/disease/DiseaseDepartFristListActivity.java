/*
 * Shows the department classes and forwards a picked one to DiseaseDepartSecondListActivity.
 * onCreate sets the title and puts DepartClassFragment.newInstance(1, 0L) in list_container
 * without adding it to the back stack. A pick arrives as a DepartEvent on the shared bus, which
 * the activity joins in onResume and leaves in onPause. It then passes the event's id and name as
 * "class_id" and "class_name".
 */
package zj.health.patient.activitys.healthpedia.disease;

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
import zj.health.patient.event.DepartEvent;
import zj.health.patient.fragment.DepartClassFragment;

@Instrumented
public class DiseaseDepartFristListActivity extends BaseFragmentActivity {

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_list_fragment);

        headerView = new HeaderView(this);
        headerView.setTitle(R.string.disease_depart_title);

        // This runs on every onCreate with no saved-state check, so after recreation the restored
        // fragment is replaced by a fresh one.
        Fragment newFragment = DepartClassFragment.newInstance(1, 0L);
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void replace(Fragment f, boolean b) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (b)
            ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Because the activity is registered only while resumed, a DepartEvent posted while this
        // screen is paused or stopped starts nothing here.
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
        Intent intent = new Intent(this, DiseaseDepartSecondListActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
