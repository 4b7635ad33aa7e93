/*
 * Hosts a disease search. The keyword comes from the intent or saved state, a
 * `DiseaseSearchFragment` created with it fills `list_container`, and a `CustomSearchView` shows
 * that keyword and reports new searches through the `OnSearchListener` callbacks. `search` pushes
 * a changed keyword into the fragment and its loader and forces a reload, so results change
 * without replacing the fragment.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.disease.task.DiseaseSearchListTask;

@Instrumented
public class DiseaseSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    String keywrod;
    private static final String KEYWORD = "keyword";
    private DiseaseSearchFragment fragment;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);

        init(savedInstanceState);

        initUI();

        new HeaderView(this).setTitle(R.string.disease_search_title);

        searchView = new CustomSearchView(this);

        // The box starts with the keyword the list was first loaded with, so the visible text and
        // the results agree on opening.
        searchView.setGoneButton(false)
                .setText(keywrod)
                .setHint(R.string.disease_search_tip)
                .setOnSearchListener(this);

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle bundles) {
        if (bundles == null) {
            keywrod = getIntent().getStringExtra(KEYWORD);
        } else {
            Bundles.restoreInstanceState(this, bundles);
            keywrod = bundles.getString(KEYWORD);
        }
    }

    private void initUI() {
        fragment = DiseaseSearchFragment.newInstance(keywrod);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString(KEYWORD, keywrod);
    }

    @Override
    public void search(String keyword) {
        // Runs only when the fragment exists and the keyword differs, so resubmitting the same
        // text does not reload. The new keyword is stored in three places before `forceRefresh`:
        // here (saved on rotation), in the fragment (saved by it) and in the loader's params (used
        // by the request).
        if (fragment != null && !keywrod.equals(keyword)) {
            keywrod = keyword;
            fragment.setKeyword(keyword);
            // The cast holds because `DiseaseSearchFragment.createLoader` builds a
            // `DiseaseSearchListTask`.
            DiseaseSearchListTask task = (DiseaseSearchListTask) fragment.getLoader();
            task.setParams(keyword);
            fragment.forceRefresh();
        }
    }

    /**
     * Accepts every keyword, including empty text, so each submission reaches `search`.
     */
    @Override
    public boolean verify(String keyword) {
        return true;
    }

}
