/*
 * Paged list of the user's appointment records. The base fragment calls the three factory methods
 * to get an empty backing list, the UserRegisterHistoryTask loader and a RegisterHistoryAdapter.
 * Tapping a row opens the detail activity with request code 1001. A result of 1002 sets that row's
 * appoint_status to "5" in place and refreshes the list.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.RegisterHistoryAdapter;
import com.lanrelor.changhai.hospital.model.RegisterHistoryModel;
import com.lanrelor.changhai.hospital.user.task.UserRegisterHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class UserRegisterHistoryFragment extends PagedItemFragment<RegisterHistoryModel> {

    public static UserRegisterHistoryFragment newInstance() {
        return new UserRegisterHistoryFragment();
    }

    @Override
    protected List<RegisterHistoryModel> createListData() {
        return new ArrayList<RegisterHistoryModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new UserRegisterHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<RegisterHistoryModel> createAdapter(List<RegisterHistoryModel> itemList) {
        return new RegisterHistoryAdapter(getActivity(), itemList);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Stops when isUsable reports false, before getActivity is used to build the intent.
        if (!isUsable()) {
            return;
        }
        RegisterHistoryModel item = (RegisterHistoryModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), UserRegisterHistoryDetailActivity.class);
        // The position goes out with the record and comes back in the result, so the same row can
        // be found without reloading.
        intent.putExtra("position", position);
        intent.putExtra("register_item", item);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1002 is set by CancelRegisterTask with the position it was given. The position
        // falls back to 0 if the extra is missing.
        if (requestCode == 1001 && resultCode == 1002) {

            int position = data.getIntExtra("position", 0);
            RegisterHistoryModel item = (RegisterHistoryModel) listView.getItemAtPosition(position);
            if (null != item) {
                // The record object held by the list is changed directly, and notifyDataSetChanged
                // redraws the row with its new status.
                item.appoint_status = String.valueOf(5);
                notifyDataSetChanged();
            }
        }
    }
}
