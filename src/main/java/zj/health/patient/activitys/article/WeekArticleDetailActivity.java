/*
 * Shows a weekly article together with its related articles. The ListItemActicleModel passed under
 * "list_item" supplies the title, date and id, and a WeekArticleDetailTask fetches an
 * ArticleWeekDetailModel for that id. onLoadFinish fills in the photo and HTML body and, when the
 * detail has related items, lists them. Tapping a related item opens WeekArticleDetail2Activity
 * with that item under the same key, and onSaveInstanceState keeps the item for init after
 * recreation.
 */
package zj.health.patient.activitys.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.task.WeekArticleDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.ListItemActicleAdapter;
import zj.health.patient.model.ArticleWeekDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.uitls.ViewUtils;

@Instrumented
public class WeekArticleDetailActivity extends BaseLoadViewActivity<ArticleWeekDetailModel> {
    /**
     * This string is also the extra key WeekArticleDetail2Activity reads, so one value covers the
     * incoming item, the saved state and the outgoing item.
     */
    private static final String LIST_ITEM = "list_item";
    @InjectView(R.id.article_detail_title) TextView title;
    @InjectView(R.id.article_detail_date) TextView date;
    @InjectView(R.id.article_detail_from) TextView from;
    @InjectView(R.id.article_photo) NetworkedCacheableImageView phone;
    @InjectView(R.id.article_body) TextView body;
    @InjectView(R.id.article_detial_sub_article) View view;
    @InjectView(R.id.article_detial_sub_list) LinearListView listView;
    ListItemActicleModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        Views.inject(this);
        init(savedInstanceState);
        HeaderView header=new HeaderView(this);
        header.setTitle(model.title);
        new WeekArticleDetailTask(this, this).setClass(model.id).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null){
            // A fresh start needs an item under LIST_ITEM in the intent, because its title and
            // date are read right below.
            model = getIntent().getParcelableExtra(LIST_ITEM);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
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
    public void onLoadFinish(final ArticleWeekDetailModel model) {
        phone.loadImage(model.big_photo, null,null);
        body.setText(Html.fromHtml(model.content));
        // isEmpty is called directly, so datas must not be null. Only a non-empty list gets an
        // adapter and makes the section visible; an empty one leaves the section as laid out.
        if (!model.datas.isEmpty()){
            ViewUtils.setGone(view, false);
            listView.setAdapter(new ListItemActicleAdapter(this, model.datas));
        }
        // The listener is attached even when datas is empty. position picks from the same datas
        // the adapter was built on; for example, tapping the third row (position 2) sends
        // datas.get(2).
        listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
             public void onItemClick(LinearListView parent, View view, int position, long id) {
                Intent intent = new Intent(parent.getContext(), WeekArticleDetail2Activity.class);
                intent.putExtra(LIST_ITEM, model.datas.get(position));
                startActivity(intent);
            }
        });
        if(model.source != null){
        }
    }
}
