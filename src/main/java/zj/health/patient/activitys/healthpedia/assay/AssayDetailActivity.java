/*
 * Shows one assay item in a DetailFragment, titled with the item's name. The id and name come from
 * the starting intent on first creation and from the saved state after recreation. They must be
 * loaded before the fragment and header are built.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;

@Instrumented
public class AssayDetailActivity extends BaseFragmentActivity {
    long id;
    String name;
    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // init must run before initUI and the header, because both read id and name.
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(name);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * On first start the values come from extras, with id 0 if absent. On recreation they
     * are read back from the saved state instead.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            id = getIntent().getLongExtra(CLASS_ID, 0);
            name = getIntent().getStringExtra(CLASS_NAME);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            id = savedInstanceState.getLong(CLASS_ID, 0);
            name = savedInstanceState.getString(CLASS_NAME);
        }
    }

    private void initUI() {
        // The fragment is given the item id and the type code 3.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DetailFragment.newInstance(id, 3)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fields are written after the library's own save, under the same keys init reads
        // back.
        Bundles.saveInstanceState(this, outState);
        outState.putLong(CLASS_ID, id);
        outState.putString(CLASS_NAME, name);
    }

}
