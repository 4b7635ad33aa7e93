/*
 * Paged list of vaccine search results for one keyword, loaded by a VaccineSearchListTask and
 * shown through ListItemVaccineAdapter. The keyword comes from the arguments set by newInstance,
 * or from saved state after recreation. createLoader hands the keyword held at that moment to the
 * task. VaccineSearchActivity later changes it through setKeyword together with the loader's
 * params, and tapping a row opens VaccineDetailActivity for that item.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineSearchListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemVaccineAdapter;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineSearchFragment extends PagedItemFragment<ListItemVaccineModel> {
	
	String keyword;
	
	public VaccineSearchFragment() {
		super();
	}

	public static VaccineSearchFragment newInstance(String keyword) {
		// Putting the keyword in the arguments lets it survive the framework recreating the
		// fragment through the empty constructor.
		VaccineSearchFragment f = new VaccineSearchFragment();
		Bundle b = new Bundle();
		b.putString("keyword", keyword);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState == null){
			Bundle b = getArguments();
			// If there are no arguments, keyword stays null.
			if(b != null)
				keyword = b.getString("keyword");
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
			keyword = savedInstanceState.getString("keyword");
		}
	}
	
	/**
	 * This changes only the stored value; the existing loader keeps its old params until its own
	 * setParams is called, as VaccineSearchActivity does.
	 */
	public void setKeyword(String keyword){
		this.keyword = keyword;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(R.string.vaccine_search_nodata);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("keyword", keyword);
	}

	@Override
    protected List<ListItemVaccineModel> createListData() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The task is created with the keyword current at this call; a later setKeyword does not
        // reach it.
        return new VaccineSearchListTask(getActivity(), this).setParams(keyword);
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
    	// Nothing happens unless isUsable reports true; the tapped row's model is then read back
    	// from the list at that position.
    	if(isUsable()){
    		ListItemVaccineModel model = (ListItemVaccineModel) l.getItemAtPosition(position);
    		Intent it = new Intent(getActivity(), VaccineDetailActivity.class);
    		// These are the same class_id and class_name keys VaccineDetailActivity reads, so a
    		// search hit opens the same detail screen as a tap in VaccineListActivity.
    		it.putExtra("class_id", model.id);
        	it.putExtra("class_name", model.name);
        	startActivity(it);
    	}
    }
}
