/*
 * Lists the diseases of one body part page by page and opens the disease screen on a tap.
 * newInstance stores class_id in the arguments, and onCreate reads it back. createLoader sends the
 * id as "body_id" through DiseaseListTask, whose pages return to this fragment. DiseaseListAdapter
 * draws the rows from a list that starts out empty.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.disease.task.DiseaseListTask;
import zj.health.patient.adapter.DiseaseListAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The diseases of one part of the body; a tap opens the disease.
 */
public class DiseaseByBodyFragment extends PagedItemFragment<ListItemDiseaseModel> {

    /**
     * Stays 0 if the fragment was created without arguments, and 0 is then what the request sends.
     */
    long class_id;

    public static DiseaseByBodyFragment newInstance(long class_id) {
        DiseaseByBodyFragment f = new DiseaseByBodyFragment();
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
    protected List<ListItemDiseaseModel> createListData() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The "body_id" key is what sets this list apart from the department list, which sends the
        // same kind of id under "dept_id".
        return new DiseaseListTask(getActivity(), this).setParams("body_id", class_id);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(List<ListItemDiseaseModel> items) {
        return new DiseaseListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.disease_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Nothing happens on a tap while isUsable is false.
        if (isUsable()) {
            ListItemDiseaseModel item = (ListItemDiseaseModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // The disease screen gets the item's id and name under "class_id" and "class_name",
            // the same extras the department and letter lists send.
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
