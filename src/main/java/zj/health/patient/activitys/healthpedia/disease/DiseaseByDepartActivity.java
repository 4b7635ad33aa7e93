/*
 * Hosts the disease list for one department. DiseaseByDepartFragment.newInstance(class_id) goes in
 * list_container under a class_name title. Both values come from intent extras on first creation
 * and from the saved bundle on recreation. onSaveInstanceState writes them back under the same
 * "class_id"/"class_name" keys, and onCreate is wrapped in trace calls.
 */
package zj.health.patient.activitys.healthpedia.disease;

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
public class DiseaseByDepartActivity extends BaseFragmentActivity{
    private HeaderView headerView;

    long class_id;
    String class_name;

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_list_fragment);

        // Comes first because the title and the fragment argument both depend on the fields it
        // fills; without an extra, the id is 0.
        init(bundle);

        headerView = new HeaderView(this);
        headerView.setTitle(class_name);

        Fragment newFragment = DiseaseByDepartFragment.newInstance(class_id);
        replace(newFragment, false);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        } else {
            // Restores whatever state Bundles saved in onSaveInstanceState before the two keys are
            // read directly.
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
     * b false keeps the swap off the back stack, and false is the only value passed.
     */
    private void replace(Fragment f, boolean b) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (b)
            ft.addToBackStack(null);
        ft.commit();
    }

}
