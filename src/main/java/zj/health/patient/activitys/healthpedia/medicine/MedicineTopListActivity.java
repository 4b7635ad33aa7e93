/*
 * Shows the top-level medicine list: a titled header and a MedicineTopListFragment created without
 * a class id, placed in list_container.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class MedicineTopListActivity extends BaseFragmentActivity {

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.medicine_top_title);
        Fragment newFragment = MedicineTopListFragment.newInstance();
        // isBack is false, so this first fragment is not put on the back stack and Back leaves the
        // activity instead of popping to an empty container.
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Replaces whatever fragment is in list_container. When isBack is true the transaction is
     * added to the back stack, so Back undoes it.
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
