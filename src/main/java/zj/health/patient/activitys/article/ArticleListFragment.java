/*
 * Paged list of articles for one category id, which decides the loader, the adapter and the detail
 * screen. newInstance puts the id into the fragment arguments. onCreate reads it from there on
 * first creation and from Icepick state after that. Ids below 10 load through WeekArticleListTask
 * and the others through ArticleListTask. Id 3 additionally uses MedicineNewsAdapter and opens
 * MedinineNewsDetailActivity.
 */
package zj.health.patient.activitys.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.article.task.ArticleListTask;
import zj.health.patient.activitys.article.task.WeekArticleListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemActicleAdapter;
import zj.health.patient.adapter.MedicineNewsAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ArticleListFragment extends PagedItemFragment<ListItemActicleModel> {
	private static final String CLASS_ID = "class_id";
	int id;

	public static ArticleListFragment newInstance(int id) {
		Bundle args = new Bundle();
		args.putInt(CLASS_ID, id);
		ArticleListFragment f = new ArticleListFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			id = getArguments().getInt(CLASS_ID);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(R.string.article_no_data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public int getLoadingText() {
		return R.string.acticle_load_more;
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		// Example: id 3 or 7 gives a WeekArticleListTask and id 12 gives an ArticleListTask; each
		// is handed the id through setClass.
		return id < 10 ? new WeekArticleListTask(getActivity(), this).setClass(id) : new ArticleListTask(getActivity(), this).setClass(id);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isUsable()) {
			ListItemActicleModel model = (ListItemActicleModel) l
					.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),
					ArticleDetailActivity.class);
			// this.id is the category, because the parameter id shadows it and holds the row id.
			// Id 3 goes to MedinineNewsDetailActivity, other ids below 10 go to
			// WeekArticleDetailActivity, and ids of 10 and up keep ArticleDetailActivity.
			if (this.id == 3) {
				intent.setClass(getActivity(),
						MedinineNewsDetailActivity.class);
			} else if (this.id < 10){
				intent.setClass(getActivity(),
						WeekArticleDetailActivity.class);
			}
			// The clicked model is sent under list_item, the key ArticleDetailActivity reads.
			intent.putExtra("list_item", model);
			startActivity(intent);
		}
	}

	@Override
	protected List<ListItemActicleModel> createListData() {
		return new ArrayList<ListItemActicleModel>() ;
	}

	@Override
	protected FactoryAdapter<ListItemActicleModel> createAdapter(
			List<ListItemActicleModel> items) {
		FactoryAdapter<ListItemActicleModel> adapter;
		// Only id 3 gets MedicineNewsAdapter, matching the detail screen chosen in
		// onListItemClick; every other id uses ListItemActicleAdapter.
		switch (id) {
		case 3:
			adapter = new MedicineNewsAdapter(getActivity(), items);
			break;
		default:
			adapter = new ListItemActicleAdapter(getActivity(), items);
			break;
		}
		return adapter;
	}
}
