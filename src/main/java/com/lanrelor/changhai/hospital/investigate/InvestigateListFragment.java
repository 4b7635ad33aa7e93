/*
 * Shows the satisfaction-survey topics in pages and opens the survey content for a tapped topic.
 * The patient id given to newInstance is kept in the arguments, read in onCreate, and forwarded
 * with the tapped topic to InvestigateContentActivity. InvestigateListTask loads the topics
 * without using the patient id.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ListItemInvestigateListAdapter;
import com.lanrelor.changhai.hospital.investigate.task.InvestigateListTask;
import com.lanrelor.changhai.hospital.model.ListItemInvestigateModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 满意度调查的题目列表，点击进入该题目的调查内容。
 */
public class InvestigateListFragment extends PagedItemFragment<ListItemInvestigateModel> {

    /**
     * Used only as an extra for the content screen; it is null if newInstance was given null.
     */
    private String patient_id;

    public static InvestigateListFragment newInstance(String patient_id) {
        InvestigateListFragment f = new InvestigateListFragment();
        Bundle args = new Bundle();
        args.putString("patient_id", patient_id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here without a guard, so the fragment must be created through
        // newInstance.
        patient_id = getArguments().getString("patient_id");
    }

    @Override
    protected List<ListItemInvestigateModel> createListData() {
        return new ArrayList<ListItemInvestigateModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new InvestigateListTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemInvestigateModel> createAdapter(List<ListItemInvestigateModel> itemList) {
        return new ListItemInvestigateListAdapter(getActivity(), itemList);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Returns early when isUsable() is false, so no screen is started.
        if (!isUsable()) {
            return;
        }
        ListItemInvestigateModel item = (ListItemInvestigateModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), InvestigateContentActivity.class);
        // The patient id and the topic model travel under separate keys, "patient_id" and
        // "item_model".
        intent.putExtra("patient_id", patient_id);
        intent.putExtra("item_model", item);
        startActivity(intent);
    }
}
