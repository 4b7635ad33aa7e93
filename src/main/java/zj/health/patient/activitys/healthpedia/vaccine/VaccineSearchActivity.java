/*
 * Shows search results for a keyword and reruns the search in place when the user searches again.
 * The keyword comes from the intent on first start or from saved state, goes to a new
 * VaccineSearchFragment and is shown in the search box. search updates the keyword held here, on
 * the fragment and on its loader, then forces a refresh.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineSearchListTask;

@Instrumented
public class VaccineSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener{
	
	private static final String KEYWORD = "keyword";
	String keywrod;
	private CustomSearchView searchView;
	private VaccineSearchFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_list_fragment);
		init(savedInstanceState);
		initUI();
        new HeaderView(this).setTitle(R.string.vaccine_search_title);
		searchView = new CustomSearchView(this);
	    searchView.setText(keywrod)
	    		  .setEmpty(R.string.vaccine_search_tip)
	    		  .setHint(R.string.vaccine_search_tip)
	    		  .setOnSearchListener(this);
		ActivityInfo.endTraceActivity(getClass().getName());
	}
	
	private void init(Bundle savedInstanceState){
		if(savedInstanceState == null){
			// The key matches the extra that VaccineActivity.search puts.
			keywrod = getIntent().getStringExtra(KEYWORD);
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
			keywrod = savedInstanceState.getString(KEYWORD);
		}
	}
	
	private void initUI(){
		// fragment keeps this instance so that search can reach it; after recreation it is a new
		// fragment that replaces what the manager had.
		fragment = VaccineSearchFragment.newInstance(keywrod);
		getSupportFragmentManager().beginTransaction()
								   .replace(R.id.list_container, fragment)
								   .commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString(KEYWORD, keywrod);
	}

	@Override
	public void search(String text) {
		// A search for the keyword already shown leaves the list untouched.
		if(fragment != null && !keywrod.equals(text)){
			keywrod = text;
			fragment.setKeyword(text);
			// The cast relies on VaccineSearchFragment.createLoader returning a
			// VaccineSearchListTask. Setting the keyword on the fragment as well means the new
			// text is saved with the fragment's state.
			VaccineSearchListTask task = (VaccineSearchListTask) fragment.getLoader();
			task.setParams(text);
			// The refresh comes last, once both the fragment and the loader hold the new text.
			fragment.forceRefresh();
		}
	}

	@Override
	public boolean verify(String text) {
		return true;
	}
}
