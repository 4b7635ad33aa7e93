/*
 * Paged list of assay items that match a keyword. The keyword comes from the fragment arguments on
 * first creation and from the saved state afterwards. createLoader passes it to an
 * AssaySearchListTask, and the paging base class uses the data list, loader and adapter created
 * here. Tapping a row opens AssayDetailActivity for that item.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.assay.task.AssaySearchListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemAssayAdapter;
import zj.health.patient.model.ListItemAssayModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class AssaySearchFragment extends PagedItemFragment<ListItemAssayModel> {
    String keyword;

    /**
     * Stores the keyword in the arguments, so a newly created instance can read it in onCreate.
     */
    public static AssaySearchFragment newInstance(String keyword) {
        AssaySearchFragment f = new AssaySearchFragment();
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        f.setArguments(b);
        return f;
    }

    /**
     * Arguments are read only on first creation. Otherwise the last keyword, which may have come
     * from setKeyword, is read back from the saved state. Without arguments keyword stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Changes only the stored keyword. A loader that already exists keeps its old parameter until
     * setParams is called on it, as AssaySearchActivity does.
     */
    public void setKeyword(String keyword){
        this.keyword =keyword;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-data message is set once the activity exists.
        setEmptyText(R.string.assay_search_nodata);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // Saves the current keyword, including one set through setKeyword, so a recreated fragment
        // searches the same term.
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemAssayModel> createListData() {
        return new ArrayList<ListItemAssayModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The keyword is copied into the task when the loader is created. Later changes to the
        // field do not reach the task by themselves.
        return new AssaySearchListTask(getActivity(), this).setParams(keyword);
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
        // isUsable guards the navigation. When it is false, a click starts nothing.
        if (isUsable()) {
            // The row object is taken from the list at the clicked position, and its id and name
            // become the detail screen's extras.
            ListItemAssayModel model = (ListItemAssayModel) l.getItemAtPosition(position);
            Intent i = new Intent(getActivity(), AssayDetailActivity.class);
            i.putExtra("class_id", model.id);
            i.putExtra("class_name", model.name);
            startActivity(i);
        }
    }
}
