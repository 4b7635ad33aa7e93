/*
 * Lists article categories built from three array resources and opens ArticleListActivity for the
 * tapped category. onCreate sets the layout, binds listview, sets up a HeaderView with setHome and
 * the category title, and then initDate fills the adapter.
 */
package zj.health.patient.activitys.article;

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

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

@Instrumented
public class ArticleCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	 @InjectView(R.id.list_view)
     ListView listview;
	 private ListIemCategoryAdapter adapter;
     @Override
     protected void onCreate(Bundle savedInstanceState) {
    	 ActivityInfo.startTraceActivity(getClass().getName());
    	 super.onCreate(savedInstanceState);
         setContentView(R.layout.layout_top_listview);
         Views.inject(this);
         new HeaderView(this).setHome()
         .setTitle(R.string.acticle_category_title);
         initDate();
         ActivityInfo.endTraceActivity(getClass().getName());
     }

	private void initDate() {
		adapter = new ListIemCategoryAdapter(this, R.layout.list_item_image_category);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		// The category models are built from the type, text and image array resources, which are
		// passed together.
		ArrayList<ListItemIcoCategoryModel> datas=ArrayResLoadUitls.loadCategoryRes(getApplicationContext(), 
				R.array.article_category_type, R.array.article_category_text, R.array.article_category_image);
		adapter.setItems(datas);
		datas.clear();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap is logged with the crash-trail tracer before navigating.
		CrashTrail.getInstance().onItemClickEnter(view, position,this);
		Intent intent = new Intent(this, ArticleListActivity.class);
		ListItemIcoCategoryModel item = adapter.getItem(position);
		// The chosen model's id and text are sent as class_id and class_name; ArticleListActivity
		// reads them to pick its fragment and header title.
		intent.putExtra("class_id",item.id);
		intent.putExtra("class_name",item.text);
		startActivity(intent);
		
	}
}
