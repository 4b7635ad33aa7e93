/*
 * Shows a paged list of the online-consultation doctors of one department and opens a tapped
 * doctor's question list. newInstance stores the department id in the arguments, and onCreate
 * copies it into faculty_id. createLoader hands faculty_id to OnLineDoctorListTask, whose rows
 * fill the list from createListData and are drawn by the adapter from createAdapter.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ListItemAskOnlineDoctorListAdapter;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineDoctorListTask;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 在线咨询-科室医生列表
 */
public class OnLineDoctorListFragment extends PagedItemFragment<ListItemAskOnlineDoctor> {

    /**
     * Department id sent to the loader. It stays 0 when the fragment has no arguments or when
     * createLoader runs before onCreate.
     */
    int faculty_id;

    public static OnLineDoctorListFragment newInstance(int faculty_id) {
        OnLineDoctorListFragment fragment = new OnLineDoctorListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("faculty_id", faculty_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one written in newInstance, or the id silently stays 0.
            faculty_id = bundle.getInt("faculty_id");
        }
    }

    @Override
    protected List<ListItemAskOnlineDoctor> createListData() {
        return new ArrayList<ListItemAskOnlineDoctor>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new OnLineDoctorListTask(getActivity(), this).setParams(faculty_id);
    }

    @Override
    protected FactoryAdapter<ListItemAskOnlineDoctor> createAdapter(List<ListItemAskOnlineDoctor> list) {
        return new ListItemAskOnlineDoctorListAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The row object is cast directly, so every row must be a ListItemAskOnlineDoctor. The
            // whole model then goes on as an extra under "doctor_model".
            ListItemAskOnlineDoctor item = (ListItemAskOnlineDoctor) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), OnLineDoctorQusetionListActivity.class);
            intent.putExtra("doctor_model", item);
            startActivity(intent);
        }
    }
}
