/*
 * Shows, in pages, the number each clinic is currently calling. CallNumberTask loads the rows into
 * the list from createListData, and ListItemCallNumberAdapter draws them. No click handler is
 * overridden here.
 */
package com.lanrelor.changhai.hospital.register;

import android.support.v4.app.Fragment;
import com.lanrelor.changhai.hospital.register.task.CallNumberTask;
import java.util.ArrayList;
import java.util.List;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemCallNumberAdapter;
import zj.health.patient.model.ListItemCallNumberModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The number each clinic is calling now. Rows are not clickable (the adapter disables them).
 */
public class CallNumberFragment extends PagedItemFragment<ListItemCallNumberModel> {

    /**
     * Declared to return the support Fragment type, and takes no arguments because the loader
     * sends no filter.
     */
    public static Fragment newInstance() {
        return new CallNumberFragment();
    }

    @Override
    protected List<ListItemCallNumberModel> createListData() {
        return new ArrayList<ListItemCallNumberModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new CallNumberTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemCallNumberModel> createAdapter(List<ListItemCallNumberModel> items) {
        return new ListItemCallNumberAdapter(getActivity(), items);
    }
}
