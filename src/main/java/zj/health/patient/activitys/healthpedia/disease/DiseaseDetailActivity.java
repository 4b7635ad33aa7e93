/*
 * Shows the detail of one disease. `init` takes the id and name from the intent or restored state,
 * `initUI` puts a `DetailFragment` created from that id and 2 into `list_container`, and the
 * header title is set to the name. `onSaveInstanceState` stores both values under the same keys,
 * so a recreated activity reloads the same disease.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;

@Instrumented
public class DiseaseDetailActivity extends BaseFragmentActivity {

    /**
     * These keys match the extras that `DiseaseSearchFragment` puts on its intent, so changing
     * either side breaks the hand-off.
     */
    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";
    long id;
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

    /**
     * `id` falls back to 0 when neither the intent nor the saved bundle carries it; `name` then
     * stays null.
     */
    private void init(Bundle bundles) {
        if (bundles == null) {
            id = getIntent().getLongExtra(CLASS_ID, 0);
            name = getIntent().getStringExtra(CLASS_NAME);
        } else {
            Bundles.restoreInstanceState(this, bundles);
            id = bundles.getLong(CLASS_ID, 0);
            name = bundles.getString(CLASS_NAME);
        }
    }

    private void initUI() {
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DetailFragment.newInstance(id, 2)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong(CLASS_ID, id);
        outState.putString(CLASS_NAME, name);
    }

}
