/*
 * Lists, page by page, the questions one doctor has answered in online consultation, and opens the
 * record of a tapped question. newInstance puts the doctor id into the arguments, onCreate reads
 * it back into doctor_id, and createLoader passes it to OnLineDoctorQusetionListTask. Loaded rows
 * go into the list from createListData and are drawn by the adapter from createAdapter.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ListItemAskOnlineDoctorQusetionListAdapter;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineDoctorQusetionListTask;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctorQuestion;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 在线咨询-医生已回答的问题列表；点击查看问答记录（只读）
 */
public class OnLineDoctorQustionListFragment extends PagedItemFragment<ListItemAskOnlineDoctorQuestion> {

    /**
     * Doctor whose questions are loaded. It is 0 if the arguments are missing or the loader is
     * created before onCreate.
     */
    int doctor_id;

    public static OnLineDoctorQustionListFragment newInstance(int doctor_id) {
        OnLineDoctorQustionListFragment fragment = new OnLineDoctorQustionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("doctor_id", doctor_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key as in newInstance; a mismatch would leave doctor_id at 0 without any error.
            doctor_id = bundle.getInt("doctor_id");
        }
    }

    @Override
    protected List<ListItemAskOnlineDoctorQuestion> createListData() {
        return new ArrayList<ListItemAskOnlineDoctorQuestion>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new OnLineDoctorQusetionListTask(getActivity(), this).setParams(doctor_id);
    }

    @Override
    protected FactoryAdapter<ListItemAskOnlineDoctorQuestion> createAdapter(List<ListItemAskOnlineDoctorQuestion> list) {
        return new ListItemAskOnlineDoctorQusetionListAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // Only the question's id is sent on, under "question_id", unlike the doctor list,
            // which passes the whole model.
            ListItemAskOnlineDoctorQuestion item = (ListItemAskOnlineDoctorQuestion) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), UserAskOnlineTalkingHistoryActivity.class);
            intent.putExtra("question_id", item.id);
            startActivity(intent);
        }
    }
}
