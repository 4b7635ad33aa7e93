/*
 * Entry screen for medicine lookup. It fills a list from the drug_category array resource and
 * pairs that list with a search box. Submitting a keyword opens MedicineSearchActivity. Tapping a
 * row opens one of four screens, chosen by the row's position.
 */
package zj.health.patient.activitys.healthpedia.medicine;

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
import zj.health.patient.activitys.article.ArticleListActivity;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.model.ListItemTextCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

@Instrumented
public class MedicineCategroyListActivity extends BaseActivity implements CustomSearchView.OnSearchListener,
		AdapterView.OnItemClickListener {
@InjectView(R.id.list_view)
ListView listview;
private StringFactroyAdapter<ListItemTextCategoryModel> adapter;
private CustomSearchView searchView;

@Override
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_top_search_listview);
	Views.inject(this);
	new HeaderView(this).setTitle(R.string.medicine_title);
	searchView = new CustomSearchView(this);
	// The chained setters configure the search box and register this activity as the listener that
	// receives search and verify calls.
	searchView.setGoneButton(false).setEmpty(R.string.medicine_search_tip).setOnSearchListener(this).setHint(R.string.medicine_search_tip);
	initDate();
	ActivityInfo.endTraceActivity(getClass().getName());
}

private void initDate() {
	adapter = new StringFactroyAdapter<ListItemTextCategoryModel>(this);
	// Row order comes from the drug_category array, so the position cases in onItemClick depend on
	// that order.
	adapter.addAll(ArrayResLoadUitls.loadCategroyRes(this,R.array.drug_category));
	// listview is non-null here because Views.inject ran in onCreate before initDate.
	listview.setOnItemClickListener(this);
	listview.setAdapter(adapter);
}

@Override
public void search(String keyword) {
	Intent intent = new Intent(this, MedicineSearchActivity.class);
	intent.putExtra("keyword", keyword);
	startActivity(intent);
}

@Override
public boolean verify(String searchKey) {
	// Accepts every key without checking it.
	return true;
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long arg3) {
	CrashTrail.getInstance().onItemClickEnter(view, position, this);
	Intent itent = null;
	// Position 0 opens MedicineTopListActivity and 1 opens MedicineClassListActivity. Position 2
	// opens an article list with class_id 3 and a localized title, and 3 opens
	// MedicineFirstAidListActivity. Any other position leaves itent null, so nothing starts.
	switch (position) {
	case 0:
		itent = new Intent(this, MedicineTopListActivity.class);
		break;
	case 1:
		itent = new Intent(this, MedicineClassListActivity.class);
		break;
	case 2:
		itent = new Intent(this, ArticleListActivity.class);
		itent.putExtra("class_id", 3);
		itent.putExtra("class_name", getString(R.string.medicine_use_need_know));
		break;
	case 3:
		itent = new Intent(this, MedicineFirstAidListActivity.class);
		break;
	default:
		break;
	}
	if (null != itent)
		startActivity(itent);
}

}
