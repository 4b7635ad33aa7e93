/*
 * Shows a medicine search screen: a header, a search box and a paged result list fragment placed
 * in list_container. On a fresh start the keyword comes from the launching intent's "keyword"
 * extra. After recreation it comes from the saved state. Either way it is handed to both the
 * fragment and the search box. When the search box reports a new keyword, the activity updates the
 * fragment's keyword and its loader's parameters, then forces the list to reload.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.os.Bundle;
import android.text.TextUtils;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.medicine.task.MedicineSearchListTask;

@Instrumented
public class MedicineSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    /**
     * Key used both for the launching intent extra and for the saved-state entry.
     */
    private static final String KEYWORD = "keyword";

    private MedicineSearchFragment fragment;

    private CustomSearchView searchView;

    String keywrod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        // init must run before initUI and setText, because both read keywrod.
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(R.string.medicine_search_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(false)
                  .setText(keywrod)
                  .setHint(R.string.medicine_search_tip)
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
        fragment = MedicineSearchFragment.newInstance(keywrod);
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.list_container, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString(KEYWORD, keywrod);
    }

    @Override
    public void search(String keyword) {
        // TextUtils.equals treats two nulls as equal, so repeating the current keyword does
        // nothing. Otherwise the loader must be a MedicineSearchListTask, and its params are set
        // before forceRefresh so that the reload uses the new keyword.
        if (fragment != null && !TextUtils.equals(keywrod, keyword)) {
            keywrod = keyword;
            fragment.setKeyword(keyword);
            MedicineSearchListTask task = (MedicineSearchListTask) fragment.getLoader();
            task.setParams(keyword);
            fragment.forceRefresh();
        }
    }

    @Override
    public boolean verify(String keyword) {
        return true;
    }
}
