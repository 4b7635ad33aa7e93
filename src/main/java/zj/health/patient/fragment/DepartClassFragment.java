/*
 * Lists departments or department classes loaded by DepartClassListTask and posts a DepartEvent
 * for a tapped row. newInstance stores type and id in the arguments, onCreate copies them into the
 * fields, and createLoader hands both to the task, which picks the request from them.
 */
package zj.health.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.DepartListAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.event.DepartEvent;
import zj.health.patient.model.ListItemDepartModel;
import zj.health.patient.task.DepartClassListTask;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * A list of departments. Type 1: the encyclopedia's first-level classes, type 2: the classes under
 * class id, type 3: the departments of hospital id. A tap posts a DepartEvent.
 */
public class DepartClassFragment extends ItemListFragment<List<ListItemDepartModel>, ListItemDepartModel> {

    int type;
    /**
     * Ignored for type 1, where the task asks for parent 0; the parent class for type 2 and the
     * hospital for type 3.
     */
    long id;

    public static DepartClassFragment newInstance(int type, long id) {
        DepartClassFragment f = new DepartClassFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putLong("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
            id = b.getLong("id");
        }
    }

    @Override
    protected List<ListItemDepartModel> createListData() {
        return new ArrayList<ListItemDepartModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Example: type 3 with id 12 asks for the departments of hospital 12, while type 1 with
        // any id asks for the top classes.
        return new DepartClassListTask(getActivity(), this).setParams(type, id);
    }

    @Override
    protected FactoryAdapter<ListItemDepartModel> createAdapter(List<ListItemDepartModel> items) {
        return new DepartListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.list_end_load_text;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The parameter id hides the field of the same name here; the event takes item.id, the
            // model's own id.
            ListItemDepartModel item = (ListItemDepartModel) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new DepartEvent(item.id, item.name));
        }
    }
}
