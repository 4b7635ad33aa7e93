/*
 * Paged list fragment that shows medicine search results for one keyword and opens a detail screen
 * when a row is tapped. The keyword arrives through the "keyword" argument set by newInstance,
 * survives recreation through the saved state, and can be replaced by setKeyword. createLoader
 * passes the keyword current at that moment to a MedicineSearchListTask, which the hosting search
 * activity later casts and re-parameterises. The base PagedItemFragment fills the list using
 * createListData, createAdapter and that loader.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.medicine.task.MedicineSearchListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.MedicineListAdapter;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineSearchFragment extends PagedItemFragment<ListItemMedicineModel> {


    String keyword;

    /**
     * Storing the keyword in the arguments keeps it available if the system re-creates the
     * fragment.
     */
    public static MedicineSearchFragment newInstance(String keyword) {
        MedicineSearchFragment f = new MedicineSearchFragment();
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // On first creation the keyword comes from the arguments, and stays null when there are
       // none. After recreation the saved-state value is used instead.
       if (savedInstanceState == null) {
		   Bundle b = getArguments();
           if (b != null) {
			   keyword = b.getString("keyword");
		   }
       } else {
           Bundles.restoreInstanceState(this, savedInstanceState);
           keyword = savedInstanceState.getString("keyword");
       }
    }

    /**
     * Only changes the field; the caller must also update the loader and refresh for the list to
     * change.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.medicine_search_nodata);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemMedicineModel> createListData() {
        return new ArrayList<ListItemMedicineModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new MedicineSearchListTask(getActivity(), this).setParams(keyword);
    }

    @Override
    protected FactoryAdapter<ListItemMedicineModel> createAdapter(List<ListItemMedicineModel> rows) {
        return new MedicineListAdapter(getActivity(), rows);
    }

    @Override
    public int getLoadingText() {
        return R.string.medicine_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Only when isUsable() allows it, opens MedicineDetailActivity with the tapped row's id
        // and name under class_id and class_name.
        if (isUsable()) {
            ListItemMedicineModel model = (ListItemMedicineModel)l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), MedicineDetailActivity.class);
            intent.putExtra("class_id", model.id);
            intent.putExtra("class_name", model.name);
            startActivity(intent);
        }
    }
}
