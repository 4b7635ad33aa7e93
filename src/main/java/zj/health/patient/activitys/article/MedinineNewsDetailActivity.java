/*
 * Shows a medicine news article. onCreate binds the views, and init fills the title and date from
 * the ListItemActicleModel found under "list_item", either in the intent or in the saved state. A
 * MedicineNewsDetailTask is then started with that item's id, and onLoadFinish puts the loaded
 * content, rendered from HTML, into the body. onSaveInstanceState writes the item back under the
 * same key so init can read it after the activity is recreated.
 */
package zj.health.patient.activitys.article;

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
import zj.health.patient.activitys.article.task.MedicineNewsDetailTask;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.uitls.ViewUtils;

@Instrumented
public class MedinineNewsDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {
    /**
     * The same key serves the incoming intent extra and the saved-state entry, so both branches of
     * init read it.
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
        // Must follow setContentView, because the finder searches the content layout. Must precede
        // init, which writes into title, date and from.
        Views.inject(this);
        init(savedInstanceState);
        HeaderView header=new HeaderView(this);
        // model was just set by init, so both the header title and the request id depend on init
        // having found an item.
        header.setTitle(model.title);
        // The photo view is passed to setGone with true, and nothing in this class loads an image
        // into it.
        ViewUtils.setGone(phone,true);
        new MedicineNewsDetailTask(this, this).setClass(model.id).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null){
            model = getIntent().getParcelableExtra(LIST_ITEM);
        } else {
            // Icepick state is restored before model is read; the item itself travels separately
            // under LIST_ITEM.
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
    public void onLoadFinish(ArticleDetailModel model) {
        // The parameter model shadows the list-item field. Its content is parsed as HTML, so the
        // markup appears as styled text.
        body.setText(Html.fromHtml(model.content));
        if(model.source != null){
        }

    }
}
