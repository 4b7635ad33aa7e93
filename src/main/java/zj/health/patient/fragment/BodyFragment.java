/*
 * Lists body parts loaded by BodyListTask for the type given to newInstance, and posts a BodyEvent
 * on the bus when a row is tapped. The type travels in the fragment arguments so a re-created
 * fragment gets it back. onCreate copies it into the field and createLoader passes that field to
 * the task, so the loader must be built after onCreate.
 */
package zj.health.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.BodyListAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.event.BodyEvent;
import zj.health.patient.model.ListItemBodyModel;
import zj.health.patient.task.BodyListTask;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * The parts of the body as a list. A tap posts a BodyEvent with the part's id and name.
 */
public class BodyFragment extends ItemListFragment<List<ListItemBodyModel>, ListItemBodyModel> {

    /**
     * Read from the arguments in onCreate; stays 0 when there are none or the key is absent.
     */
    int type;

    public static BodyFragment newInstance(int type) {
        BodyFragment f = new BodyFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
        }
    }

    @Override
    protected List<ListItemBodyModel> createListData() {
        return new ArrayList<ListItemBodyModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new BodyListTask(getActivity(), this).setParams(type);
    }

    @Override
    protected FactoryAdapter<ListItemBodyModel> createAdapter(List<ListItemBodyModel> items) {
        return new BodyListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.list_end_load_text;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The row's model is taken from the list so the event carries the part's own id and
            // name, not the row id passed in.
            ListItemBodyModel item = (ListItemBodyModel) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new BodyEvent(item.id, item.name));
        }
    }
}
