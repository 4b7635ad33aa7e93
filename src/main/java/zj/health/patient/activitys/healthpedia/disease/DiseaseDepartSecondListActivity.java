/*
 * Shows a second-level department list for one class. `init` reads `class_id` and `class_name`
 * from the launching intent or from saved state. The header is titled with the name, and a
 * `DepartClassFragment` built from 2 and that id fills `list_container`. While resumed, the
 * activity is registered on the shared event bus, so a `DepartEvent` from the list opens
 * `DiseaseByDepartActivity` with the chosen id and name.
 */
package zj.health.patient.activitys.healthpedia.disease;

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
import zj.health.patient.event.DepartEvent;
import zj.health.patient.fragment.DepartClassFragment;

@Instrumented
public class DiseaseDepartSecondListActivity extends BaseFragmentActivity {

    long class_id;
    String class_name;

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // `init` must run before the header and the fragment are built, because both read the
        // fields it fills; otherwise the title would be null and the id 0.
        init(savedInstanceState);

        headerView = new HeaderView(this);
        headerView.setTitle(class_name);

        Fragment f = DepartClassFragment.newInstance(2, class_id);
        replace(f, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * With no saved state the values come from the intent: `class_id` falls back to 0 when the
     * extra is absent, and `class_name` may be null. After recreation, `Bundles` restores its own
     * state first, then both values are read back by the same keys that `onSaveInstanceState`
     * writes.
     */
    private void init(Bundle bundles) {
        if (bundles == null) {
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, bundles);
            class_id = bundles.getLong("class_id", 0);
            class_name = bundles.getString("class_name");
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
     * Puts `f` into `list_container`, replacing whatever is there. `isBack` decides whether Back
     * can return to the previous fragment; `onCreate` passes false, so the first list is not
     * stacked.
     */
    private void replace(android.support.v4.app.Fragment f, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Paired with `unregister` in `onPause`, so `DepartEvent`s are handled only while this
        // activity is in the foreground and no registration outlives it.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Invoked by the bus for each `DepartEvent` while registered. It passes the event's id and
     * name on under `class_id` and `class_name`, the same keys this screen reads, so the next
     * screen can be launched the same way.
     */
    @Subscribe
    public void onItemOnClick(DepartEvent event) {
        Intent intent = new Intent(this, DiseaseByDepartActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }

}
