/*
 * Fetches lab test entries page by page for one level and parent id and hands each parsed page to
 * an AssayListFragment. setParams adds level and id to the page request. requestIndex begins
 * through requestInit, and requestNext asks for the following page through request. Each answer is
 * parsed from its "list" array and delivered through result.
 */
package zj.health.patient.activitys.healthpedia.assay.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.assay.AssayListFragment;
import zj.health.patient.model.ListItemAssayModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * One level of the lab tests: level 1 the classes, 2 and 3 the entries under id.
 */
public class AssayListTask extends RequestCallBackAdapter<ArrayList<ListItemAssayModel>> implements ListPagerRequestListener {

    /**
     * Created in the constructor with this task as its callback; paging state lives in this
     * object, not in the task.
     */
    private AppHttpPageRequest<ArrayList<ListItemAssayModel>> appHttpPageRequest;

    public AssayListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemAssayModel>>(activity, this);
        appHttpPageRequest.setApiName("api.fullcheck.list");
    }

    public AssayListTask setParams(int level, long id) {
        appHttpPageRequest.add("level", level);
        appHttpPageRequest.add("id", id);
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
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // Passes on the page request's isEnd value unchanged.
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemAssayModel> t) {
        // The target must be an AssayListFragment, or this cast throws ClassCastException.
        AssayListFragment f = (AssayListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemAssayModel> parse(JSONObject obj) throws AppPaserException {
        // Only the "list" array of the answer is read, and each element becomes a
        // ListItemAssayModel.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemAssayModel.class);
    }
}
