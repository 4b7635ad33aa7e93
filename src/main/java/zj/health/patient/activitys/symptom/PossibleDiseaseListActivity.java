/*
 * Hosts PossiableDiseaseFragment for two id lists passed as strings, under a header whose back
 * action targets SymptomCheckActivity. The strings come from the launching intent on a fresh start
 * and from the saved bundle after recreation. They are written back in onSaveInstanceState.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class PossibleDiseaseListActivity extends BaseFragmentActivity {
    String symptom_id_list;
    String question_option_id_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.symptom_possible_disease)
                .setBackClass(SymptomCheckActivity.class, true);
        // init must run before the fragment is created, since the fragment receives the two fields
        // that init fills.
        init(savedInstanceState);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment the system restored into list_container after recreation,
        // instead of stacking a second one on top.
        ft.replace(R.id.list_container, PossiableDiseaseFragment.newInstance(symptom_id_list, question_option_id_list));
        ft.commit();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the values come from the intent extras and are
        // null when an extra is absent.
        if (savedInstanceState == null) {
            symptom_id_list = getIntent().getStringExtra("symptom_id_list");
            question_option_id_list = getIntent().getStringExtra("question_option_id_list");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            symptom_id_list = savedInstanceState.getString("symptom_id_list");
            question_option_id_list = savedInstanceState.getString("question_option_id_list");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("symptom_id_list", symptom_id_list);
        outState.putString("question_option_id_list", question_option_id_list);
    }
}
