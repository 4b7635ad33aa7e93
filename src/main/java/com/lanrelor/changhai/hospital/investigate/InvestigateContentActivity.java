/*
 * Shows the questions of one survey item and sends the patient's scores. onCreate takes item_model
 * and patient_id from the Intent or from saved state, sets the header title and requests the
 * questions for item_model's id and name. onLoadFinish(ArrayList) stores the questions, sets
 * item_count and enables submit. Both submit and the dialog's onClick read the scores from the
 * adapter's static selected list, matching index j in selected to index j in Investigate_list. The
 * String onLoadFinish handles the result of the submit request by showing a toast and closing the
 * screen.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemInvestigateContentListAdapter;
import com.lanrelor.changhai.hospital.investigate.task.InvestigateContentTask;
import com.lanrelor.changhai.hospital.investigate.task.InvestigateSubmitTask;
import com.lanrelor.changhai.hospital.model.InvestigateContentModel;
import com.lanrelor.changhai.hospital.model.InvestigateContentSubmitModel;
import com.lanrelor.changhai.hospital.model.ListItemInvestigateModel;
import com.pelvofen.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;

/**
 * The String type argument of BaseLoadingActivity matches onLoadFinish(String), which this class
 * uses for the submit result.
 */
@Instrumented
public class InvestigateContentActivity extends BaseLoadingActivity<String> implements DialogInterface.OnClickListener{

    private HeaderView headerView;

    /**
     * These three fields are package-private so the Icicle helper can read and write them across
     * recreation.
     */
    ListItemInvestigateModel item_model;
    String patient_id;
    /**
     * item_count stays 0 until the questions load, so a submit before then sends an empty list.
     */
    int item_count;

    @InjectView(R.id.list_view)
    StickyListHeadersListView list_view;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * Investigate_list stays null until onLoadFinish(ArrayList) runs.
     */
    private ArrayList<InvestigateContentModel> Investigate_list;

    private ListItemInvestigateContentListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity( getClass().getName() );
        super.onCreate(savedInstanceState);

        init(savedInstanceState);
        setContentView(R.layout.layout_investigate_content);
        // Injection must come after setContentView so the ids can be found in the inflated layout.
        Views.inject(this);

        headerView = new HeaderView(this);
        headerView.setTitle(item_model.name);

        new InvestigateContentTask(this, this).setClass(item_model.id, item_model.name).requestIndex();

        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity( getClass().getName() );
    }

    @OnClick(R.id.submit)
    public void submit(View view){

        // Any unanswered item asks the user for confirmation first
        for(int j = 0; j < item_count; j++){
            // A value of 0 in selected means the question has no answer. For example, with
            // selected [4, 0, 5] the loop stops at j = 1 and shows the confirmation dialog, whose
            // buttons call this activity's onClick.
            if(ListItemInvestigateContentListAdapter.selected.get(j) == 0){
                UIHelper.InvestigateSubmit(this, this).show();
                return;
            }
        }

        List<InvestigateContentSubmitModel> list = new ArrayList<InvestigateContentSubmitModel>();

        // At this point every question has a non-zero score, which is sent as it is next to the
        // question's id.
        for(int j1 = 0; j1 < item_count; j1++){
            InvestigateContentSubmitModel investigate_content_submit_model = new InvestigateContentSubmitModel();
            investigate_content_submit_model.id = Investigate_list.get(j1).id;
            investigate_content_submit_model.score = ListItemInvestigateContentListAdapter.selected.get(j1);
            list.add(investigate_content_submit_model);
        }
        // The submit task takes this activity as its target, and the String onLoadFinish handles
        // what it returns.
        new InvestigateSubmitTask(this, this).setParams(list).requestIndex();


    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            // On a fresh start the values come from the extras "patient_id" and "item_model";
            // after recreation they come from the saved Bundle.
            patient_id = getIntent().getStringExtra("patient_id");
            item_model = (ListItemInvestigateModel) getIntent().getSerializableExtra("item_model");
        }else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after super so the fields are stored in the same bundle that init reads back.
        Bundles.saveInstanceState(this, outState);
    }

    public void onLoadFinish(ArrayList<InvestigateContentModel> list){

        submit.setEnabled(true);
        Investigate_list = list;
        // item_count follows the loaded list's size, which bounds every loop over selected and
        // Investigate_list.
        item_count = list.size();
        adapter = new ListItemInvestigateContentListAdapter(this, list);
        list_view.setAdapter(adapter);

    }

    @Override
    public void onClick(DialogInterface dialog, int which){

        // Only the positive button submits; any other button leaves the screen open with the
        // answers kept.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:

                // Unanswered items are submitted with a default score of 3
                List<InvestigateContentSubmitModel> list = new ArrayList<InvestigateContentSubmitModel>();
                for(int j = 0; j < item_count; j++){
                    InvestigateContentSubmitModel investigate_content_submit_model = new InvestigateContentSubmitModel();
                    investigate_content_submit_model.id = Investigate_list.get(j).id;
                    // For example, selected [4, 0, 5] is sent as scores [4, 3, 5].
                    investigate_content_submit_model.score = ListItemInvestigateContentListAdapter.selected.get(j) == 0 ? 3 : ListItemInvestigateContentListAdapter.selected.get(j);
                    list.add(investigate_content_submit_model);
                }
                new InvestigateSubmitTask(InvestigateContentActivity.this, InvestigateContentActivity.this).setParams(list).requestIndex();

                break;
        }


    }

    @Override
    public void onLoadFinish(String result){

        // finish closes the screen after a successful submit, so the user goes back to the
        // previous activity.
        Toaster.show(this, R.string.investigate_content_submit_success);
        finish();

    }

}
