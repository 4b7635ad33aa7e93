/*
 * Shows a paged vaccine list for a birth date given as year, month and day, plus a scope value;
 * all four come from the arguments. onCreate copies them into fields, createLoader sends them
 * unchanged through VaccineListTask, and ListItemVaccineAdapter renders the rows. A tap posts a
 * VaccineEvent with the row's id and name on the shared bus instead of navigating.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemVaccineAdapter;
import zj.health.patient.event.VaccineEvent;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The vaccines of a child born on year-month-day, all or those due within scope months; a tap
 * posts a VaccineEvent.
 */
public class VaccineFragment extends PagedItemFragment<ListItemVaccineModel> {

    long scope;
    long year;
    long month;
    long day;

    /**
     * No range check is made on the date or on scope here; whatever is passed in reaches the
     * request as it is.
     */
    public static VaccineFragment newInstance(long scope, long year, long month, long day) {
        VaccineFragment f = new VaccineFragment();
        Bundle b = new Bundle();
        b.putLong("scope", scope);
        b.putLong("year", year);
        b.putLong("month", month);
        b.putLong("day", day);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments, all four fields stay 0 and the loader sends zeros.
        if (b != null) {
            scope = b.getLong("scope");
            year = b.getLong("year");
            month = b.getLong("month");
            day = b.getLong("day");
        }
    }

    @Override
    protected List<ListItemVaccineModel> createListData() {
        return new ArrayList<ListItemVaccineModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Reads the fields set in onCreate, so the loader must be built after onCreate to see
        // those values.
        return new VaccineListTask(getActivity(), this).setParams(scope, year, month, day);
    }

    @Override
    protected FactoryAdapter<ListItemVaccineModel> createAdapter(List<ListItemVaccineModel> items) {
        return new ListItemVaccineAdapter(getActivity(), items);
    }

    @Override
    public int getLoadingText() {
        return R.string.vaccine_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // getItemAtPosition goes through the ListView's own adapter, so the row it returns
            // matches position as the list counts it.
            ListItemVaccineModel item = (ListItemVaccineModel) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new VaccineEvent(item.id, item.name));
        }
    }
}
