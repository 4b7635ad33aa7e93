/*
 * Shows the second level of the medicine list for one class. The header shows the class name, and
 * a MedicineTopListFragment is built for the class id. Both values come from the class_id and
 * class_name intent extras on a fresh start and from the saved state after recreation, and
 * onSaveInstanceState writes them back. For this reason init must run before the header and the
 * fragment are set up.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class MedicineTopSecondListActivity extends BaseFragmentActivity {

    private HeaderView headerView;

    private static String CLASS_ID = "class_id";
    private static String CLASS_NAME = "class_name";

    long class_id;

    String class_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        init(savedInstanceState);
        headerView = new HeaderView(this);
        headerView.setTitle(class_name);
        Fragment newFragment = MedicineTopListFragment.newInstance(class_id);
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing class_id extra gives 0, and a missing class_name gives null, which is then
            // passed to setTitle.
            class_id = getIntent().getLongExtra(CLASS_ID, 0);
            class_name = getIntent().getStringExtra(CLASS_NAME);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            class_id = savedInstanceState.getLong(CLASS_ID, 0);
            class_name = savedInstanceState.getString(CLASS_NAME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong(CLASS_ID, class_id);
        outState.putString(CLASS_NAME, class_name);
    }

    /**
     * As in the top list, isBack true adds the replacement to the back stack; onCreate passes
     * false.
     */
    private void replace(Fragment f, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

}
