/*
 * Loads one medicine news item over a single, non-paged request and delivers it to the news detail
 * screen. Callers chain setClass with the id before requestIndex. The JSON answer goes through
 * parse, which wraps the "article" object in an ArticleDetailModel, and then through result, which
 * calls onLoadFinish on the target. With an empty requestNext and a hasMore of false, the item is
 * only ever fetched once per requestIndex.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.MedinineNewsDetailActivity;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Single request for "api.article.news.detail": one medicine news item by id, handed to the
 * MedinineNewsDetailActivity target.
 */
public class MedicineNewsDetailTask extends RequestCallBackAdapter<ArticleDetailModel> implements
        ListPagerRequestListener {

    /**
     * Created in the constructor with this task as its callback, so the parse and result calls
     * below are what it reports back to.
     */
    private AppHttpRequest<ArticleDetailModel> appHttpRequest;

    public MedicineNewsDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpRequest.setApiName("api.article.news.detail");
    }

    /**
     * The article id is sent under "id". Returns this so it can be chained before requestIndex.
     */
    public MedicineNewsDetailTask setClass(long id) {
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

    /**
     * Left empty because the news item is a single answer with no further pages.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArticleDetailModel t) {
        // Works only when the target given to the constructor is a MedinineNewsDetailActivity;
        // otherwise the cast throws ClassCastException.
        MedinineNewsDetailActivity activity = (MedinineNewsDetailActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
        // A missing or non-object "article" gives null here and fails the parse with an
        // AppPaserException rather than producing an empty model.
        JSONObject article = obj.optJSONObject("article");
        if (article == null) {
            throw new AppPaserException("no article in the answer");
        }
        return new ArticleDetailModel(article);
    }
}
