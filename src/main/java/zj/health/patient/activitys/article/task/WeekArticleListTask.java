/*
 * Runs the same paging flow as ArticleListTask but against the "api.article.list" API. An
 * AppHttpPageRequest built in the constructor carries an optional class_id. requestIndex and
 * requestNext call requestInit and request on it. Each response's "list" array becomes
 * ListItemActicleModel objects, which result passes to the ArticleListFragment target through
 * onLoadFinish.
 */
package zj.health.patient.activitys.article.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.article.ArticleListFragment;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class WeekArticleListTask extends RequestCallBackAdapter<ArrayList<ListItemActicleModel>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemActicleModel>> appHttpPageRequest;

    public WeekArticleListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemActicleModel>>(activity, this);
        appHttpPageRequest.setApiName("api.article.list");
    }

    /**
     * Returns this for chaining. The class_id stays on the one request object, so it applies to
     * every later page request.
     */
    public WeekArticleListTask setClass(int id) {
        appHttpPageRequest.add("class_id", id);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return 0;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemActicleModel> t) {
        // The cast requires the target to be an ArticleListFragment and throws ClassCastException
        // otherwise.
        ArticleListFragment f = (ArticleListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemActicleModel> parse(JSONObject obj) throws AppPaserException {
        // A missing or non-array "list" gives null here rather than an exception. A new, empty
        // datas list is still created before parsing.
        JSONArray list = obj.optJSONArray("list");
        ArrayList<ListItemActicleModel> datas = new ArrayList<ListItemActicleModel>();
        ParseUtil.parseList(datas, list, ListItemActicleModel.class);
        return datas;
    }
}
