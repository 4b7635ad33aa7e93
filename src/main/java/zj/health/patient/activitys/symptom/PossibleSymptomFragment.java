/*
 * Lists the symptoms of one body part, whose id comes from the fragment arguments. The id goes
 * into PossibleSymptomListTask when the paged base class asks for a loader, and
 * ListItemPossibleSymptomAdapter draws the rows. A tap opens QuestionListActivity for the chosen
 * symptom.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.symptom.task.PossibleSymptomListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemPossibleSymptomAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The symptoms of one part of the body; a tap opens the questions of the symptom.
 */
public class PossibleSymptomFragment extends PagedItemFragment<ListItemPossibleSymptomModel> {

    /**
     * Id of the body part; it stays 0 when no arguments are set.
     */
    long class_id;

    /**
     * Puts the id into the arguments Bundle so it is read again when the fragment is re-created.
     */
    public static PossibleSymptomFragment newInstance(long class_id) {
        PossibleSymptomFragment f = new PossibleSymptomFragment();
        Bundle b = new Bundle();
        b.putLong("class_id", class_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Reads the id with getLong, matching putLong in newInstance; a missing key gives 0.
        if (b != null) {
            class_id = b.getLong("class_id");
        }
    }

    @Override
    protected List<ListItemPossibleSymptomModel> createListData() {
        return new ArrayList<ListItemPossibleSymptomModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Reads class_id when the loader is built, so onCreate must have run first.
        return new PossibleSymptomListTask(getActivity(), this).setParams(class_id);
    }

    @Override
    protected FactoryAdapter<ListItemPossibleSymptomModel> createAdapter(List<ListItemPossibleSymptomModel> items) {
        return new ListItemPossibleSymptomAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        // Loading text is the end-of-list string.
        return R.string.list_end_load_text;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Acts only when isUsable allows it, so a tap is ignored when that check fails.
        if (isUsable()) {
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), QuestionListActivity.class);
            // Reuses the key names "class_id" and "class_name", here holding the symptom's id and
            // text, for QuestionListActivity.
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.symptom);
            startActivity(intent);
        }
    }
}
