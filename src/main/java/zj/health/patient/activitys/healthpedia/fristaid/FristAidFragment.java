/*
 * Shows a paged list of first aid items chosen by a type and an id taken from the fragment
 * arguments. onCreate copies both arguments into fields. createLoader hands them to a
 * FristAidListTask, whose pages come back through onLoadFinish, and createAdapter renders the rows
 * with ListItemFristAidAdapter. A tap does not navigate; it posts a FristAidEvent with the row's
 * id and name on the shared bus.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.fristaid.task.FristAidListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemFristAidAdapter;
import zj.health.patient.event.FristAidEvent;
import zj.health.patient.model.ListItemFristAid;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The first aid classes (type 1) or the entries of class id (type 2); a tap posts a FristAidEvent.
 */
public class FristAidFragment extends PagedItemFragment<ListItemFristAid> {

    int type;
    long id;

    /**
     * The values travel in the arguments Bundle rather than in fields; onCreate is the only place
     * that fills type and id from it.
     */
    public static FristAidFragment newInstance(int type, long id) {
        FristAidFragment f = new FristAidFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putLong("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and id stay 0, and those zeros are what the loader sends.
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
            id = b.getLong("id");
        }
    }

    @Override
    protected List<ListItemFristAid> createListData() {
        return new ArrayList<ListItemFristAid>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new FristAidListTask(getActivity(), this).setParams(type, id);
    }

    @Override
    protected FactoryAdapter<ListItemFristAid> createAdapter(List<ListItemFristAid> items) {
        return new ListItemFristAidAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.list_end_load_text;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemFristAid item = (ListItemFristAid) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new FristAidEvent(item.id, item.name));
        }
    }
}
