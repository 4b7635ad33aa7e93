/*
 * Paged list fragment for one department's ListItemRegisterOntPatient entries. newInstance puts
 * dept_code and type into the arguments, and onCreate reads them back on first creation or
 * restores them from saved state. The overrides supply an empty starting list, a loader chosen by
 * type, and an adapter whose filter is wired to the search view if one was set. A clicked item is
 * posted on the BusProvider bus, where a subscriber such as RegisterOutpatientListActivity picks
 * it up.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientAdapter;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.lanrelor.changhai.hospital.register.task.RegisterOutpatientListTask;
import com.lanrelor.changhai.hospital.register.task.RegisterOutpatientPeriodsListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class RegisterOutpatientListFragment
        extends PagedItemFragment<ListItemRegisterOntPatient> {

    private ListItemRegisterOutpatientAdapter adapter;
    private CustomSearchView customSearchView;

    String dept_code;

    int type;

    /**
     * Values go into the arguments bundle so that onCreate can read them back.
     */
    public static RegisterOutpatientListFragment newInstance(String dept_code, int type) {
        RegisterOutpatientListFragment frgment = new RegisterOutpatientListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("dept_code", dept_code);
        bundle.putInt("type", type);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the arguments are null, dept_code stays null and type stays 0. Those values reach
        // createLoader unchanged.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                dept_code = bundle.getString("dept_code");
                type = bundle.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * customSearchView is not saved in the instance state. After recreation it stays null until
     * the host sets it again, and it must be set before createAdapter runs.
     */
    public void setCustomSearchView(CustomSearchView customSearchView) {
        this.customSearchView = customSearchView;
    }

    @Override
    protected List<ListItemRegisterOntPatient> createListData() {
        return new ArrayList<>();
    }

    /**
     * The loader depends only on type. For example, newInstance(code, 1) gives
     * RegisterOutpatientListTask with code, 2 gives RegisterOutpatientPeriodsListTask, and any
     * other value returns null.
     */
    @Override
    protected ListPagerRequestListener createLoader() {
        ListPagerRequestListener task = null;
        switch (type) {
            case 1:
                task = new RegisterOutpatientListTask(getActivity(), this).setParams(dept_code);
                break;
            case 2:
                task = new RegisterOutpatientPeriodsListTask(getActivity(), this).setParams(dept_code);
                break;
            default:
                break;
        }
        return task;

    }

    @Override
    protected FactoryAdapter<ListItemRegisterOntPatient> createAdapter(
            List<ListItemRegisterOntPatient> listData) {
        adapter = new ListItemRegisterOutpatientAdapter(getActivity(), listData);
        // The null check lets the fragment run without a search view. In that case the list simply
        // has no filter input.
        if (customSearchView != null)
            customSearchView.setFilter(adapter.getFilter());
        return adapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Posts only while isUsable() is true. The item is read from the ListView at the clicked
        // position and posted by its own type, so Otto hands it to every subscriber taking
        // ListItemRegisterOntPatient.
        if (isUsable()) {
            ListItemRegisterOntPatient item = (ListItemRegisterOntPatient) l.getItemAtPosition(position);
            BusProvider.getInstance().post(item);
        }
    }
}
