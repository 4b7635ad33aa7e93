/*
 * Shows assay search results for a keyword in an AssaySearchFragment, with a search box prefilled
 * with that keyword. On first creation the keyword comes from the intent and later from the saved
 * state. A new search does not start another activity. It updates the existing fragment's keyword
 * and loader parameters and forces a reload.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.assay.task.AssaySearchListTask;

@Instrumented
public class AssaySearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    String keywrod;

    private static final String KEYWORD = "keyword";
    private CustomSearchView searchView;
    private AssaySearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(R.string.assay_search_title);

        searchView = new CustomSearchView(this);
        // The box is prefilled with the keyword that produced the shown results.
        searchView.setText(keywrod).setEmpty(R.string.assay_search_tip).setHint(R.string.assay_search_tip).setOnSearchListener(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keywrod = getIntent().getStringExtra(KEYWORD);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keywrod = savedInstanceState.getString(KEYWORD);
        }
    }

    private void initUI() {
        fragment = AssaySearchFragment.newInstance(keywrod);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString(KEYWORD, keywrod);
    }

    @Override
    public void search(String content) {
        if (fragment != null) {
            if(! keywrod.equals(content)){
            keywrod = content;
            // The fragment's keyword is updated so that its saved state holds the new term. The
            // loader is given the same term separately, because the loader keeps its own copy of
            // the parameter.
            fragment.setKeyword(keywrod);
            ((AssaySearchListTask) fragment.getLoader()).setParams(keywrod);
            // Reloads the list with the updated loader parameters.
            fragment.forceRefresh();
            }

        }
    }

    @Override
    public boolean verify(String content) {
        return true;
    }
}
