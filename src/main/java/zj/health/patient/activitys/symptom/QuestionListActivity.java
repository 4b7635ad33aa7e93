/*
 * Runs the questionnaire for one symptom class. It requests the question list for class_id through
 * QuestionListTask and shows one page per question in a pager. It also collects the ids of checked
 * answers. While resumed it listens on the shared bus: a PositionEvent moves the pager to a
 * one-based position, or, once the position passes the count, opens PossibleListAcvity with the
 * class and the collected ids. CheckEvents add or remove ids. The class id and name come from the
 * intent on first start and from saved state after recreation.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.CatchViewPager;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewFragmentActivity;
import zj.health.patient.activitys.symptom.task.QuestionListTask;
import zj.health.patient.adapter.QuestionFragmentStateAdapter;
import zj.health.patient.event.CheckEvent;
import zj.health.patient.event.PositionEvent;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.model.ListItemQuestion;

@Instrumented
public class QuestionListActivity extends BaseLoadViewFragmentActivity<ArrayList<ListItemQuestion>> {
    @InjectView(R.id.pager)
    public CatchViewPager pager;
    @InjectView(R.id.viewpage_loading)
    public View viewpage_loading;

    /**
     * Id of the symptom class whose questions are requested; it is 0 when the intent carries no
     * class_id extra.
     */
    long class_id;
    String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);

        
        setContentView(R.layout.layout_top_viewpage);
        Views.inject(this);

        // init has to come before the header and the request, because both read class_name and
        // class_id.
        init(savedInstanceState);

        new HeaderView(this)
                .setTitle(class_name);

        new QuestionListTask(this, this)
                .setParams(class_id)
                .requestIndex();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected int loadResId() {
        return R.id.viewpage_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.pager;
    }

    /**
     * Each finished load builds a new adapter over the loaded list and replaces any adapter
     * already on the pager.
     */
    @Override
    public void onLoadFinish(ArrayList<ListItemQuestion> questions) {
        QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
        adapter.setItems(questions);
        pager.setAdapter(adapter);
    }   
    
   
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        // Registration lasts only from onResume to onPause, so events posted while the activity is
        // paused are not delivered here.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Created on the first CheckEvent, so it is still null if the results are opened before any
     * answer is checked.
     */
    private ArrayList<Long> ids;

    @Subscribe
    public void next(PositionEvent event) {
        if (event != null) {
            // Positions are one-based. For example, with count 5, position 6 (next on the last
            // question) opens the results, while position 3 selects pager index 2.
            if (event.count < event.position) {
                Intent intent = new Intent(this, PossibleListAcvity.class);
                ListItemPossibleSymptomModel question = new ListItemPossibleSymptomModel(class_id, class_name, ids);
                intent.putExtra("item", question);
                startActivity(intent);
            } else {
                pager.setCurrentItem(event.position - 1);
            }
        }
    }

    @Subscribe
    public void check(CheckEvent event) {
        if (ids == null) {
            ids = new ArrayList<Long>();
        }
        if (event != null) {
            if (event.isCheck) {
                // Adding does not check for duplicates, and remove drops only the first matching
                // id. Long.valueOf makes remove match by value rather than by index.
                ids.add(Long.valueOf(event.id));
            } else {
                ids.remove(Long.valueOf(event.id));
            }
        }
    } 
}
