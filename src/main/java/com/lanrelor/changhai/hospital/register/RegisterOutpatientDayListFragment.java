/*
 * Lists, page by page, today's clinics for one department and opens the same-day submit screen for
 * a tapped clinic. The department code passed to newInstance travels in the arguments, and
 * onCreate reads it into dept_code. createLoader gives it to RegisterOutpatientDayListTask, and
 * loaded clinics fill the list from createListData and show through the adapter from
 * createAdapter.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientDayAdapter;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.register.task.RegisterOutpatientDayListTask;
import java.util.ArrayList;
import java.util.List;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * Today's clinics of one department. The hosting activity has no bus handler, so a picked clinic
 * opens RegisterDaySubmitActivity from here.
 */
public class RegisterOutpatientDayListFragment extends PagedItemFragment<ListItemRegisterOutpatientDay> {

    /**
     * Null when the fragment has no arguments or before onCreate runs; in that case the loader
     * receives null.
     */
    String dept_code;

    public static RegisterOutpatientDayListFragment newInstance(String dept_code) {
        RegisterOutpatientDayListFragment f = new RegisterOutpatientDayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dept_code", dept_code);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dept_code = bundle.getString("dept_code");
        }
    }

    @Override
    protected List<ListItemRegisterOutpatientDay> createListData() {
        return new ArrayList<ListItemRegisterOutpatientDay>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new RegisterOutpatientDayListTask(getActivity(), this).setParams(dept_code);
    }

    @Override
    protected FactoryAdapter<ListItemRegisterOutpatientDay> createAdapter(List<ListItemRegisterOutpatientDay> listData) {
        return new ListItemRegisterOutpatientDayAdapter(getActivity(), listData);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemRegisterOutpatientDay item = (ListItemRegisterOutpatientDay) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), RegisterDaySubmitActivity.class);
            // The tapped clinic is sent whole under "day_item". For this putExtra call to compile,
            // its type must be Parcelable or Serializable.
            intent.putExtra("day_item", item);
            startActivity(intent);
        }
    }
}
