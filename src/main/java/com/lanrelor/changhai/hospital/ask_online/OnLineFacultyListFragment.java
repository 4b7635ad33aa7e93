/*
 * Lists the online-consultation departments and opens OnLineFacultyDetailActivity for a tapped
 * department. OnLineFacultyListTask sends no parameters; it fills the list from createListData,
 * which is shown through the adapter from createAdapter.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ListItemAskOnlineFacultyListAdapter;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineFacultyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 在线咨询-科室列表
 */
public class OnLineFacultyListFragment extends PagedItemFragment<ListItemModel> {

    /**
     * Takes no arguments, since the loader uses no filter and onCreate is not overridden.
     */
    public static OnLineFacultyListFragment newInstance() {
        return new OnLineFacultyListFragment();
    }

    @Override
    protected List<ListItemModel> createListData() {
        return new ArrayList<ListItemModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new OnLineFacultyListTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemModel> createAdapter(List<ListItemModel> list) {
        return new ListItemAskOnlineFacultyListAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemModel item = (ListItemModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), OnLineFacultyDetailActivity.class);
            // The row goes on under the key "dayItem", which the detail screen has to read under
            // exactly that name.
            intent.putExtra("dayItem", item);
            startActivity(intent);
        }
    }
}
