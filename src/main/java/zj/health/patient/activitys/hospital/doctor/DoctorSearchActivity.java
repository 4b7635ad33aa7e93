/*
 * Shows doctor search results for a keyword and lets the user change it. The keyword comes from
 * the intent or saved state, and a DoctorSearchFragment is built with it. A new search pushes the
 * keyword into both the fragment and its loader, then forces a refresh. A search with the same
 * keyword is ignored.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.hospital.doctor.task.DoctorSearchListTask;

@Instrumented
public class DoctorSearchActivity extends BaseFragmentActivity implements
        CustomSearchView.OnSearchListener {
    private static final String KEYWORD = "keyword";
    /**
     * The current keyword; it is saved and restored under KEYWORD.
     */
    String keywrod;
    private CustomSearchView searchView;
    private DoctorSearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        // init must run before initUI, because the fragment is built with the keyword it restores.
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(R.string.doctor_list_title);
        searchView = new CustomSearchView(this);
        // The search box starts with the current keyword. setGoneButton gets false here, while
        // DepartmentListActivity never calls it.
        searchView
                .setGoneButton(false)
                .setText(keywrod)
                .setEmpty(R.string.doctor_search_tip)
                .setHint(R.string.doctor_search_tip)
                .setOnSearchListener(this);

        ActivityInfo.endTraceActivity(getClass().getName());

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
        fragment = DoctorSearchFragment.newInstance(keywrod);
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
    public void search(String keyword) {
        if (fragment != null && !keywrod.equals(keyword)) {
            keywrod = keyword;
            fragment.setKeyword(keywrod);

            ((DoctorSearchListTask) fragment.getLoader()).setParams(keywrod);
            fragment.forceRefresh();
        }
    }

    @Override
    public boolean verify(String keyword) {
        return true;
    }
}
