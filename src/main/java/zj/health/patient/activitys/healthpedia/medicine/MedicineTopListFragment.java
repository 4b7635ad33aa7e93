/*
 * Shows drug ranking lists in two modes, chosen by the class_id in the arguments: 0 lists the
 * rankings, and any other value lists the drugs under one ranking. The same MedicineTopListTask
 * loads both modes, with class_id as its only parameter, and MedicineListAdapter renders the rows.
 * A tap starts a new activity instead of posting an event.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.medicine.task.MedicineTopListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.MedicineListAdapter;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The drug rankings (class_id 0) and the drugs of one ranking; a ranking opens its drugs, a drug its detail.
 */
public class MedicineTopListFragment extends PagedItemFragment<ListItemMedicineModel> {

    long class_id;

    /**
     * The no-argument form gives class_id 0, the ranking overview.
     */
    public static MedicineTopListFragment newInstance() {
        return newInstance(0);
    }

    public static MedicineTopListFragment newInstance(long class_id) {
        MedicineTopListFragment f = new MedicineTopListFragment();
        Bundle b = new Bundle();
        b.putLong("class_id", class_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            class_id = b.getLong("class_id");
        }
    }

    @Override
    protected List<ListItemMedicineModel> createListData() {
        return new ArrayList<ListItemMedicineModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new MedicineTopListTask(getActivity(), this).setParams(class_id);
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
            // The target activity depends on this fragment's mode. With class_id 0, tapping a row
            // with id 5 starts MedicineTopSecondListActivity with extra class_id 5; in any other
            // mode the same tap starts MedicineDetailActivity.
            Intent intent = new Intent(getActivity(), class_id == 0 ? MedicineTopSecondListActivity.class : MedicineDetailActivity.class);
            // The row id goes under the key class_id in both modes, so the detail activity also
            // receives the drug id as class_id.
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
