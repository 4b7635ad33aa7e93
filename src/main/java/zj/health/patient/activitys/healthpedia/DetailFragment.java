/*
 * Shows one encyclopedia entry as a list of detail rows, choosing the request by the entry type.
 * newInstance stores id and type in the fragment arguments, and onCreate reads them back.
 * createLoader then picks the matching detail task with the id already set. DetailAdapter renders
 * the rows, and the list starts out as an empty ArrayList that the base class fills.
 */
package zj.health.patient.activitys.healthpedia;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.assay.task.AssayDetailTask;
import zj.health.patient.activitys.healthpedia.disease.task.DiseaseDetailTask;
import zj.health.patient.activitys.healthpedia.medicine.task.MedicineDetailTask;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineDetailTask;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * The detail of an encyclopedia entry as title and content rows. type: 1 drug, 2 disease, 3 lab
 * test, 4 vaccine.
 */
public class DetailFragment extends ItemListMultiTypeFragment<List<DetailModel>, DetailModel> {

    /**
     * Both fields stay 0 when no arguments were set.
     */
    long id;
    int type;

    public static DetailFragment newInstance(long id, int type) {
        DetailFragment f = new DetailFragment();
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            id = b.getLong("id");
            type = b.getInt("type");
        }
    }

    @Override
    protected List<DetailModel> createListData() {
        return new ArrayList<DetailModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Only 1, 3 and 4 have their own case. Type 2 and any other value, including the 0 left by
        // missing arguments, load the disease detail. For example, newInstance(12, 3) loads the
        // lab test with id 12, and newInstance(12, 7) loads disease 12.
        switch (type) {
            case 1:
                return new MedicineDetailTask(getActivity(), this).setClass(id);
            case 3:
                return new AssayDetailTask(getActivity(), this).setClass(id);
            case 4:
                return new VaccineDetailTask(getActivity(), this).setClass(id);
            default:
                return new DiseaseDetailTask(getActivity(), this).setClass(id);
        }
    }

    @Override
    protected MultiTypeFactoryAdapter<DetailModel> createAdapter(List<DetailModel> items) {
        return new DetailAdapter(getActivity(), items);
    }

    /**
     * Uses the list-end string resource as the loading text.
     */
    @Override
    public int getLoadingText() {
        return R.string.list_end_load_text;
    }
}
