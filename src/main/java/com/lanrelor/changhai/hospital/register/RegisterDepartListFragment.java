/*
 * Lists departments in a paged list whose loader is picked by the integer type given to
 * newInstance: 0, 1 and 2 select the department, periods and day list tasks. On first creation the
 * type comes from the fragment arguments, and after recreation it comes from the saved-state
 * bundle. An owning activity may supply a search view, whose filter is linked to the adapter when
 * the adapter is created. A row click posts a RegisterDepartEvent on the shared bus and leaves
 * navigation to whatever subscriber is registered.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.changhai.hospital.event.RegisterDepartEvent;
import com.lanrelor.changhai.hospital.model.ListItemRegisterDepartDayModel;
import com.lanrelor.changhai.hospital.register.task.RegisterDepartDayListTask;
import com.lanrelor.changhai.hospital.register.task.RegisterDepartListTask;
import com.lanrelor.changhai.hospital.register.task.RegisterDepartPeriodsListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.uitls.Toaster;

public class RegisterDepartListFragment extends PagedItemFragment<ListItemRegisterDepartDayModel> {

    /**
     * Package-private so the state helper can read and write it directly. It stays 0 when there
     * are neither arguments nor saved state.
     */
    int type;
    private ListItemRegisterDapartListAdapter adapter;
    private CustomSearchView searchView;

    /**
     * The type goes into the arguments bundle so that onCreate can read it back on first creation.
     * For example, newInstance(1) later yields RegisterDepartPeriodsListTask.
     */
    public static RegisterDepartListFragment newInstance(int type) {
        RegisterDepartListFragment fragment = new RegisterDepartListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle takes precedence over the arguments, so the value restored is the one in
        // effect when state was last saved.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null)
                type = bundle.getInt("type");

        } else
            Bundles.restoreInstanceState(this, savedInstanceState);
    }

    public void setSearchView(CustomSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick's Bundles writes the type field through this class's state helper, under a key
        // prefixed with the helper's class name.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected List<ListItemRegisterDepartDayModel> createListData() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Each task receives the hosting activity and this fragment. A type other than 0, 1 or 2
        // falls through the switch and null is returned.
        switch (type) {
            case 0:
                return new RegisterDepartListTask(getActivity(), this);
            case 1:
                return new RegisterDepartPeriodsListTask(getActivity(), this);
            case 2:
                return new RegisterDepartDayListTask(getActivity(), this);

        }
        return null;
    }

    @Override
    protected FactoryAdapter<ListItemRegisterDepartDayModel> createAdapter(List<ListItemRegisterDepartDayModel> list) {
        // Kept in a field so getAdapter can return it. The filter link happens only if
        // setSearchView was called before this point.
        adapter = new ListItemRegisterDapartListAdapter(getActivity(), list);
        if (searchView != null)
            searchView.setFilter(adapter.getFilter());
        return adapter;

    }

    public ListItemRegisterDapartListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Nothing is done for the click unless isUsable() returns true.
        if (isUsable()) {
            ListItemRegisterDepartDayModel item = (ListItemRegisterDepartDayModel) l.getItemAtPosition(position);
            // The null check protects the substring test. A matching name only shows a toast note
            // first; the event below is still posted, so the note does not block navigation.
            if (item.dept_name != null) {
                if (item.dept_name.contains("小儿科门诊")) {
                    Toaster.show(getActivity(), R.string.register_note_17_1);

                }
            }
            // The constructor takes the name first and the code second, the reverse of how
            // subscribers read them.
            RegisterDepartEvent event = new RegisterDepartEvent(item.dept_name, item.dept_code);
            BusProvider.getInstance().post(event);
        }
    }
}
