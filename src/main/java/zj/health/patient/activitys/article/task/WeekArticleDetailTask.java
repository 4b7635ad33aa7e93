/*
 * Loads a weekly article together with its sub-articles over a single request and passes the
 * combined model to the weekly detail screen. setClass adds the id, and requestIndex sends the
 * request. parse reads the "article" object plus the sibling "list" array into an
 * ArticleWeekDetailModel, and result hands that model to onLoadFinish. There is no paging:
 * requestNext is empty and hasMore returns false.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.WeekArticleDetailActivity;
import zj.health.patient.model.ArticleWeekDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Single request for "api.article.detail": a weekly article by id with its sub-articles, handed
 * to the WeekArticleDetailActivity target.
 */
public class WeekArticleDetailTask extends RequestCallBackAdapter<ArticleWeekDetailModel> implements
        ListPagerRequestListener {

    /**
     * Built in the constructor with this task as its callback.
     */
    private AppHttpRequest<ArticleWeekDetailModel> appHttpRequest;

    public WeekArticleDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArticleWeekDetailModel>(activity, this);
        appHttpRequest.setApiName("api.article.detail");
    }

    /**
     * The article id is sent under "id". Returns this so it can be chained before requestIndex.
     */
    public WeekArticleDetailTask setClass(long id) {
        appHttpRequest.add("id", id);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArticleWeekDetailModel t) {
        // The target must be a WeekArticleDetailActivity, or this cast throws ClassCastException.
        WeekArticleDetailActivity activity = (WeekArticleDetailActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public ArticleWeekDetailModel parse(JSONObject obj) throws AppPaserException {
        // The article object is required: null from optJSONObject, whether it is missing or not an
        // object, stops the parse with an exception.
        JSONObject article = obj.optJSONObject("article");
        if (article == null) {
            throw new AppPaserException("no article in the answer");
        }
        // "list" sits beside "article", not inside it. optJSONArray hands the model null when that
        // array is missing, so an answer without sub-articles still parses, unlike one without an
        // article.
        return new ArticleWeekDetailModel(article, obj.optJSONArray("list"));
    }
}
