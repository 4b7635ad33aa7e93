/*
 * Shows the paged doctors for the id given in the arguments, loading them with DoctorListTask,
 * which sends that id as dept_id. Unlike the other list fragments, it saves and restores its state
 * through icepick's Bundles helper and reads the arguments only on a first creation. A tap posts a
 * DoctorEvent with the row's id and name on the shared bus.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.hospital.doctor.task.DoctorListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemDoctorAdapter;
import zj.health.patient.event.DoctorEvent;
import zj.health.patient.model.ListItemDoctor;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * Paged doctors of one department. A tap posts a DoctorEvent.
 */
public class DoctorListFragment extends PagedItemFragment<ListItemDoctor> {

    int type;
    long id;

    public static DoctorListFragment newInstance(int type, long id) {
        DoctorListFragment f = new DoctorListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putLong("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation the fields come from the arguments. When the system re-creates the
        // fragment, the arguments are not read, and the fields are left to
        // Bundles.restoreInstanceState.
        if (savedInstanceState == null) {
            Bundle b = getArguments();
            if (b != null) {
                type = b.getInt("type");
                id = b.getLong("id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate: what icepick writes into outState here is what it
        // reads back there.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected List<ListItemDoctor> createListData() {
        return new ArrayList<ListItemDoctor>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new DoctorListTask(getActivity(), this).setParams(id);
    }

    @Override
    protected FactoryAdapter<ListItemDoctor> createAdapter(List<ListItemDoctor> items) {
        return new ListItemDoctorAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.doctor_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemDoctor model = (ListItemDoctor) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new DoctorEvent(model.id, model.name));
        }
    }
}
