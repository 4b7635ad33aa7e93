/*
 * Lists the diseases that match a set of symptoms and question answers. The two id lists come from
 * the fragment arguments and go unchanged into PossiableDiseaseListTask when the paged base class
 * asks for a loader. Each row is drawn by DiseaseListAdapter. A tap opens DiseaseDetailActivity
 * for that disease.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.disease.DiseaseDetailActivity;
import zj.health.patient.activitys.symptom.task.PossiableDiseaseListTask;
import zj.health.patient.adapter.DiseaseListAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The diseases that the chosen symptoms and answers point to, likeliest first; a tap opens the
 * disease.
 */
public class PossiableDiseaseFragment extends PagedItemFragment<ListItemDiseaseModel> {

    /**
     * Both lists are plain strings passed through as given; this class never splits or checks
     * them.
     */
    String symptom_id_list;
    String question_option_id_list;

    /**
     * Stores the lists in the arguments Bundle so they are read again when the fragment is
     * re-created.
     */
    public static PossiableDiseaseFragment newInstance(String symptom_id_list, String question_option_id_list) {
        PossiableDiseaseFragment f = new PossiableDiseaseFragment();
        Bundle b = new Bundle();
        b.putString("symptom_id_list", symptom_id_list);
        b.putString("question_option_id_list", question_option_id_list);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments both fields stay null, and null is what setParams then receives.
        if (b != null) {
            symptom_id_list = b.getString("symptom_id_list");
            question_option_id_list = b.getString("question_option_id_list");
        }
    }

    @Override
    protected List<ListItemDiseaseModel> createListData() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The values are read when the loader is built, so they must be set in onCreate before the
        // base class calls this.
        return new PossiableDiseaseListTask(getActivity(), this).setParams(symptom_id_list, question_option_id_list);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(List<ListItemDiseaseModel> items) {
        // Items is the list made by createListData, handed on by the base class.
        return new DiseaseListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        // Uses the end-of-list text while loading, unlike the perihery list, which uses the dialog
        // text.
        return R.string.list_end_load_text;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Acts only when isUsable allows it, so a tap is ignored when that check fails.
        if (isUsable()) {
            ListItemDiseaseModel item = (ListItemDiseaseModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // DiseaseDetailActivity gets the disease's id and name under the keys "class_id" and
            // "class_name".
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
