/*
 * Shows one kind of place near a given point as a list. The kind and the coordinates come from the
 * fragment arguments in onCreate and are handed to HospitalPeriheryListTask when the base class
 * asks for a loader. The task passes the parsed list back to onLoadFinish. Both dismiss and
 * onLoadFinish post a HospitalPeriheryEvent carrying the flag, so a listener can tell which kind
 * of place the event is about.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.hospital.navigation.task.HospitalPeriheryListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemHospitalPeriheryAdapter;
import zj.health.patient.event.HospitalPeriheryEvent;
import zj.health.patient.event.LocationEvent;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * The places of one kind around the hospital. The end of each request and the loaded places are
 * posted as HospitalPeriheryEvent; a tap posts the place's LocationEvent.
 */
public class HospitalperiheryFragment extends ItemListFragment<List<ListItemHospitalPeriheryModel>, ListItemHospitalPeriheryModel> {

    /**
     * The kind of place; it is sent as the request's "type" and carried in every posted event.
     */
    private int flag;
    /**
     * Set only from the arguments; the loader copies them into its request when it is built.
     */
    private double longitude, latitude;

    /**
     * Keeps the values in the arguments Bundle rather than in fields, so they are read again when
     * the system re-creates the fragment.
     */
    public static HospitalperiheryFragment newInstance(int flag, double longitude, double latitude) {
        HospitalperiheryFragment f = new HospitalperiheryFragment();
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putDouble("longitude", longitude);
        b.putDouble("latitude", latitude);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments the fields keep their defaults of 0.
        if (b != null) {
            flag = b.getInt("flag");
            longitude = b.getDouble("longitude");
            latitude = b.getDouble("latitude");
        }
    }

    /**
     * Only updates the field. The loader's params must be set separately, as
     * HospitalperiheryActivity does.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected List<ListItemHospitalPeriheryModel> createListData() {
        return new ArrayList<ListItemHospitalPeriheryModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Flag and coordinates are read at the moment the loader is built, so changing them later
        // does not reach a loader that already exists.
        return new HospitalPeriheryListTask(getActivity(), this, longitude, latitude).setParams(flag);
    }

    @Override
    protected FactoryAdapter<ListItemHospitalPeriheryModel> createAdapter(List<ListItemHospitalPeriheryModel> items) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.dialog_loading_text;
    }

    @Override
    public void dismiss(Message msg) {
        super.dismiss(msg);
        // Posts msg.what with no data list. The emptiness flag is taken after the super call has
        // handled the message.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(msg.what, isEmpty(), flag, null));
    }

    @Override
    public void onLoadFinish(List<ListItemHospitalPeriheryModel> datas) {
        super.onLoadFinish(datas);
        // Passes 0 as the code, the same value the task's getSuccess returns, together with the
        // loaded list, and reads isEmpty after the super call has taken the data.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(0, isEmpty(), flag, datas));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Acts only when isUsable allows it, so a tap is ignored when that check fails.
        if (isUsable()) {
            ListItemHospitalPeriheryModel model = (ListItemHospitalPeriheryModel) l.getItemAtPosition(position);
            // LocationEvent takes latitude first, then longitude.
            BusProvider.getInstance().post(new LocationEvent(model.latitude, model.longitude));
        }
    }
}
