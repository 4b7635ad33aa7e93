/*
 * Shows one article. The list item passed in, or restored from saved state, supplies the title,
 * date and id. ArticleDetailTask is given model.id and asked for the article, and onLoadFinish
 * receives the result and fills the photo and the HTML body. loadResId and contentResId name the
 * loading view and the content view for BaseLoadViewActivity.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.task.ArticleDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;

@Instrumented
public class ArticleDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {
	@InjectView(R.id.article_detail_title)
	TextView title;
	@InjectView(R.id.article_detail_date)
	TextView date;
	@InjectView(R.id.article_detail_from)
	TextView from;
	@InjectView(R.id.article_photo)
	NetworkedCacheableImageView phone;
	@InjectView(R.id.article_body)
	TextView body;
	private static final String LIST_ITEM = "list_item";
	/**
	 * Must arrive as the list_item extra on first launch, because init, the header and the task
	 * all read it.
	 */
	ListItemActicleModel model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_article_detail);
		Views.inject(this);
		init(savedInstanceState);
		// The header and the task are created after init because both read model.
		new HeaderView(this).setTitle(model.title);
		new ArticleDetailTask(this, this).setClass(model.id)
		.requestIndex();
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			model = (ListItemActicleModel) getIntent().getParcelableExtra(LIST_ITEM);
		} else {
		     Bundles.restoreInstanceState(this, savedInstanceState);
		     // The model is read back by hand from LIST_ITEM, since onSaveInstanceState stores it
		     // there alongside the Icepick state.
		     model = savedInstanceState.getParcelable(LIST_ITEM);
		}
		title.setText(model.title);
		date.setText(model.date);
		from.setText(R.string.article_source);
		
	}
	@Override
    protected void onSaveInstanceState(Bundle outState) {
	   super.onSaveInstanceState(outState);
	   Bundles.saveInstanceState(this, outState);
	   outState.putParcelable(LIST_ITEM, model);
     }
	@Override
    protected int loadResId() {
    	return R.id.article_loading;
    }
	@Override
	protected int contentResId() {
		return R.id.article_detail_scroll;
	}
	@Override
	public void onLoadFinish(ArticleDetailModel model) {
		phone.loadImage(model.big_photo,null,null);
		// Html.fromHtml turns the article's HTML content into styled text for the body view.
		body.setText(Html.fromHtml(model.content));
		if(model.source!=null){
			
		}
		
	}
}
