/*
 * Paged list of the user's online consultation records. The base class drives loading with the
 * task from createLoader, keeps rows in the list from createListData and shows them through the
 * adapter from createAdapter. Tapping a row opens either the live talk screen or the history
 * screen, depending on the record status. A RESULT_OK return from either screen reloads the whole
 * list through forceRefresh.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.adapter.ListItemUserAskOnlineHistoryAdapter;
import com.lanrelor.changhai.hospital.ask_online.UserAskOnlineTalkingHistoryActivity;
import com.lanrelor.changhai.hospital.model.ListItemUserAskOnlineHistory;
import com.lanrelor.changhai.hospital.user.task.UserAskOnlineHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 用户中心-用户咨询记录-列表
 */
public class UserAskOnlineHistoryFragment extends PagedItemFragment<ListItemUserAskOnlineHistory> {
    public static UserAskOnlineHistoryFragment newInstance() {
        return new UserAskOnlineHistoryFragment();
    }

    @Override
    protected List<ListItemUserAskOnlineHistory> createListData() {
        return new ArrayList<ListItemUserAskOnlineHistory>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new UserAskOnlineHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemUserAskOnlineHistory> createAdapter(List<ListItemUserAskOnlineHistory> data) {
        return new ListItemUserAskOnlineHistoryAdapter(getActivity(), data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The row model comes from the ListView's adapter at the tapped position.
            ListItemUserAskOnlineHistory model = (ListItemUserAskOnlineHistory) l.getItemAtPosition(position);

            // status must be non-null because equals is called on it. "00" or "01" opens
            // UserAskOnlineTalkingActivity with request code 1000; any other value opens the
            // history activity with 1001.
            if (model.status.equals("00") || model.status.equals("01")) {
                Intent intent = new Intent(getActivity(), UserAskOnlineTalkingActivity.class);
                intent.putExtra("question_id", model.id);
                intent.putExtra("status", model.status);
                startActivityForResult(intent, 1000);
            } else {
                Intent intent = new Intent(getActivity(), UserAskOnlineTalkingHistoryActivity.class);
                intent.putExtra("question_id", model.id);
                intent.putExtra("status", model.status);
                startActivityForResult(intent, 1001);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same refresh. A cancelled return or another result code
        // leaves the list as it was.
        if (requestCode == 1001 && resultCode == getActivity().RESULT_OK) {
            forceRefresh();
        } else if (requestCode == 1000 && resultCode == getActivity().RESULT_OK) {
            forceRefresh();
        }
    }
}
