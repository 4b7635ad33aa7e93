/*
 * Fetches one first aid detail with a single request to api.first_aid.detail and parses its
 * first_aid object into a FristAidDetailModel. The model goes to the FristAidDetailActivity given
 * as target. setClass must run before requestIndex so that the id parameter is on the request.
 */
package zj.health.patient.activitys.healthpedia.fristaid.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidDetailActivity;
import zj.health.patient.model.FristAidDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one first aid entry, its content an HTML page.
 */
public class FristAidDetailTask extends RequestCallBackAdapter<FristAidDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<FristAidDetailModel> appHttpRequest;

    public FristAidDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<FristAidDetailModel>(activity, this);
        appHttpRequest.setApiName("api.first_aid.detail");
    }

    /**
     * Returns this so the call can chain onto the constructor.
     */
    public FristAidDetailTask setClass(long id) {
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
     * The whole detail arrives in one request, so there is no next page to ask for and hasMore
     * reports false.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(FristAidDetailModel model) {
        // The target given to the constructor must be a FristAidDetailActivity, or this cast
        // throws ClassCastException.
        FristAidDetailActivity f = (FristAidDetailActivity) getTarget();
        f.onLoadFinish(model);
    }

    @Override
    public FristAidDetailModel parse(JSONObject obj) throws AppPaserException {
        // optJSONObject yields null both when first_aid is absent and when it is not an object;
        // either case raises an AppPaserException instead of returning a model.
        JSONObject firstAid = obj.optJSONObject("first_aid");
        if (firstAid == null) {
            throw new AppPaserException("no first_aid in the answer");
        }
        return new FristAidDetailModel(firstAid);
    }
}
