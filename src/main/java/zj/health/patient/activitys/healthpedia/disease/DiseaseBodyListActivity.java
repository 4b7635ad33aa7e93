/*
 * Shows the body-part list and opens the diseases for a picked part. onCreate puts
 * BodyFragment.newInstance(1) in list_container and sets the title, wrapped in trace calls. Picks
 * arrive as BodyEvent on the shared bus. The activity joins the bus in onResume and leaves it in
 * onPause, so only a resumed instance reacts.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.content.Intent;
import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.BodyEvent;
import zj.health.patient.fragment.BodyFragment;

@Instrumented
public class DiseaseBodyListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_list_fragment);
        initUI();
        new HeaderView(this).setTitle(R.string.disease_body_title);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initUI() {
        // This runs on every onCreate, including recreation, so a restored fragment is swapped for
        // a fresh one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, BodyFragment.newInstance(1))
                .commit();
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
    public void onItemOnClick(BodyEvent event) {
        // DiseaseByBodyActivity reads the "class_id" and "class_name" keys from its intent, so
        // changing either side means changing the other.
        Intent intent = new Intent(this, DiseaseByBodyActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
