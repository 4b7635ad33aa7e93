/*
 * Shows one level of the lab test tree page by page and reports taps on an event bus instead of
 * opening a screen itself. newInstance puts level and class_id into the arguments, and onCreate
 * reads them back. createLoader passes them to AssayListTask, whose pages come back to this
 * fragment. ListItemAssayAdapter draws each row.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.assay.task.AssayListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemAssayAdapter;
import zj.health.patient.event.AssayEvent;
import zj.health.patient.model.ListItemAssayModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * One level of the lab tests (1 to 3, under class_id); a tap posts an AssayEvent.
 */
public class AssayListFragment extends PagedItemFragment<ListItemAssayModel> {

    /**
     * Both stay 0 when the fragment was made without arguments, and those zeros are then sent with
     * the request.
     */
    int level;
    long class_id;

    public static AssayListFragment newInstance(int level, long class_id) {
        AssayListFragment f = new AssayListFragment();
        Bundle b = new Bundle();
        b.putInt("level", level);
        b.putLong("class_id", class_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            level = b.getInt("level");
            class_id = b.getLong("class_id");
        }
    }

    @Override
    protected List<ListItemAssayModel> createListData() {
        return new ArrayList<ListItemAssayModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // level and class_id reach the server as "level" and "id".
        return new AssayListTask(getActivity(), this).setParams(level, class_id);
    }

    @Override
    protected FactoryAdapter<ListItemAssayModel> createAdapter(List<ListItemAssayModel> items) {
        return new ListItemAssayAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.assay_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The tap is handled only while isUsable is true; otherwise nothing is read or posted.
        if (isUsable()) {
            ListItemAssayModel item = (ListItemAssayModel) l.getItemAtPosition(position);
            // The item's id and name travel on an AssayEvent; whatever subscribes to the bus
            // decides what the tap opens.
            BusProvider.getInstance().post(new AssayEvent(item.id, item.name));
        }
    }
}
