/*
 * Third level of the assay browser: it lists the entries under one second-level class in an
 * AssayListFragment at level 3. class_id and class_name are read from the intent on first start
 * and from the saved state after recreation. While the activity is resumed, an AssayEvent from the
 * bus opens AssayDetailActivity for the chosen entry.
 */
package zj.health.patient.activitys.healthpedia.assay;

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
import zj.health.patient.event.AssayEvent;

@Instrumented
public class AssayThridListActivity extends BaseFragmentActivity {
    private HeaderView headerView;
    long class_id;
    String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // The header title and the fragment's parent id both depend on this call, so it comes
        // first.
        init(savedInstanceState);
        headerView = new HeaderView(this);
        headerView.setTitle(class_name);
        // Level 3 with the id of the class chosen on the second level.
        Fragment newFragment = AssayListFragment.newInstance(3, class_id);
        // With isBack false there is no back stack entry, so Back returns to the second-level
        // activity.
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Extras are read only on first start, with class_id 0 if absent. After recreation both
     * fields are read back from the saved state.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        } else {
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
     * Puts f into list_container. The transaction goes on the back stack only when isBack is true.
     */
    private void replace(Fragment f, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Only the resumed activity is subscribed, so the second-level activity beneath it does
        // not react to clicks made on this screen.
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
        // Ends the browse chain: the detail screen reads class_id and class_name as the item id
        // and title.
        Intent i = new Intent(this, AssayDetailActivity.class);
        i.putExtra("class_id", event.id);
        i.putExtra("class_name", event.name);
        startActivity(i);
    }
}
