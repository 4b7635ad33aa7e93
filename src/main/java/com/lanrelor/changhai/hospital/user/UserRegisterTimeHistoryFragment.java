/*
 * Shows the time-slot and same-day registration history page by page, and opens a row's detail
 * screen when it is tapped. createLoader gives the paging to UserRegisterTimeHistoryTask, and
 * createAdapter shows the rows with RegisterHistoryTimeAdapter. A tap passes the clicked
 * RegisterHistoryTimeModel under the key "register_item".
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.RegisterHistoryTimeAdapter;
import com.lanrelor.changhai.hospital.model.RegisterHistoryTimeModel;
import com.lanrelor.changhai.hospital.user.task.UserRegisterTimeHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The time-slot and same-day registration history; a row opens its detail.
 */
public class UserRegisterTimeHistoryFragment extends PagedItemFragment<RegisterHistoryTimeModel> {

    /**
     * Takes no arguments, so the fragment needs no Bundle to rebuild itself.
     */
    public static UserRegisterTimeHistoryFragment newInstance() {
        return new UserRegisterTimeHistoryFragment();
    }

    @Override
    protected List<RegisterHistoryTimeModel> createListData() {
        return new ArrayList<RegisterHistoryTimeModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new UserRegisterTimeHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<RegisterHistoryTimeModel> createAdapter(List<RegisterHistoryTimeModel> itemList) {
        return new RegisterHistoryTimeAdapter(getActivity(), itemList);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // When isUsable is false, nothing is read from the list and no screen opens.
        if (!isUsable()) {
            return;
        }
        // getItemAtPosition takes header rows into account, so the position maps to the right
        // model.
        RegisterHistoryTimeModel item = (RegisterHistoryTimeModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), UserRegisterTimeHistoryDetailActivity.class);
        intent.putExtra("register_item", item);
        startActivity(intent);
    }
}
