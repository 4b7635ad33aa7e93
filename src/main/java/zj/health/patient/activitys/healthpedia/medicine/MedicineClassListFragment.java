/*
 * Shows one level of a drug class tree as a paged list, keyed by class_id and relation_id. The
 * no-argument newInstance builds the top level, with both ids 0, and deeper levels are created
 * with the ids of a tapped row. A tap posts a MedicineEvent with the row's flag, id, relation_id
 * and name. Destroying any level other than the top posts a MedicineDetachEvent, so a bus listener
 * learns when a deeper level goes away.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.medicine.task.MedicineClassListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.MedicineListAdapter;
import zj.health.patient.event.MedicineDetachEvent;
import zj.health.patient.event.MedicineEvent;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * One level of the drug classes. A tap posts a MedicineEvent; a level below the first posts a
 * MedicineDetachEvent when Back leaves it.
 */
public class MedicineClassListFragment extends PagedItemFragment<ListItemMedicineModel> {

    long class_id;
    long relation_id;

    public static MedicineClassListFragment newInstance() {
        return newInstance(0, 0);
    }

    /**
     * Both ids travel in the arguments Bundle, and onCreate copies them into the fields that
     * createLoader sends.
     */
    public static MedicineClassListFragment newInstance(long class_id, long relation_id) {
        MedicineClassListFragment f = new MedicineClassListFragment();
        Bundle b = new Bundle();
        b.putLong("class_id", class_id);
        b.putLong("relation_id", relation_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Missing arguments leave both ids 0, which makes this instance act as the top level,
        // including in onDestroy.
        if (b != null) {
            class_id = b.getLong("class_id");
            relation_id = b.getLong("relation_id");
        }
    }

    @Override
    protected List<ListItemMedicineModel> createListData() {
        return new ArrayList<ListItemMedicineModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new MedicineClassListTask(getActivity(), this).setParams(class_id, relation_id);
    }

    @Override
    protected FactoryAdapter<ListItemMedicineModel> createAdapter(List<ListItemMedicineModel> items) {
        return new MedicineListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.medicine_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemMedicineModel item = (ListItemMedicineModel) l.getItemAtPosition(position);
            // The event carries the row's flag alongside its ids; this fragment never reads flag
            // itself.
            BusProvider.getInstance().post(new MedicineEvent(item.flag, item.id, item.relation_id, item.name));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A class_id of 0 marks the top level, which posts no detach event. For example, a level
        // created with class_id 12 posts one when it is destroyed.
        if (class_id != 0) {
            BusProvider.getInstance().post(new MedicineDetachEvent());
        }
    }
}
