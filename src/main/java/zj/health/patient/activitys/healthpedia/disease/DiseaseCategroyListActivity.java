/*
 * Entry screen of the disease section: a search box above a list of categories loaded from the
 * disease_category array. A submitted search opens DiseaseSearchActivity with the text as
 * "keyword". A tapped row opens one of four list activities, chosen by row position. Views.inject
 * runs right after setContentView because listview must already be in the layout to be bound.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.model.ListItemTextCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

@Instrumented
public class DiseaseCategroyListActivity extends BaseActivity
        implements CustomSearchView.OnSearchListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.list_view)
    ListView listview;

    private CustomSearchView searchView;

    private StringFactroyAdapter<ListItemTextCategoryModel> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_top_search_listview);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.disease_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(false).setEmpty(R.string.disease_search_tip)
            .setOnSearchListener(this).setHint(R.string.disease_search_tip);
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initDate() {
        adapter = new StringFactroyAdapter<ListItemTextCategoryModel>(this);
        // Row order comes from the disease_category array and must stay in step with the position
        // switch in onItemClick.
        adapter.addAll(ArrayResLoadUitls.loadCategroyRes(this, R.array.disease_category));
        listview.setOnItemClickListener(this);
        listview.setAdapter(adapter);
    }

    @Override
    public void search(String string) {
        Intent intent = new Intent(this, DiseaseSearchActivity.class);
        intent.putExtra("keyword", string);
        startActivity(intent);
    }

    @Override
    public boolean verify(String string) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        CrashTrail.getInstance().onItemClickEnter(arg1, position, this);
        Intent intent = null;
        // Positions map to screens by index: 0 DiseaseCommonListActivity, 1
        // DiseaseBodyListActivity, 2 DiseaseLetterListActivity, 3 DiseaseDepartFristListActivity.
        // For example, tapping row 2 starts the letter list.
        switch (position) {
            case 0:
                intent = new Intent(this, DiseaseCommonListActivity.class);
                break;
            case 1:
                intent = new Intent(this, DiseaseBodyListActivity.class);
                break;
            case 2:
                intent = new Intent(this, DiseaseLetterListActivity.class);
                break;
            case 3:
                intent = new Intent(this, DiseaseDepartFristListActivity.class);
                break;
            default:
                break;
        }
        // Rows past position 3 leave intent null, so the tap does nothing.
        if (intent != null)
            startActivity(intent);
    }

}
