/*
 * Sends a single request to "api.dept.article.list" for the id set through setClass. It turns the
 * response's "firstaid" object into a ListItemModel and gives that to
 * OnLineFacultyDetailActivity.onLoadFinish. The class implements the pager interface, but
 * requestNext does nothing and hasMore always returns false, so only requestIndex leads to a
 * request.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineFacultyDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemModel;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLineFacultyInfoTask extends RequestCallBackAdapter<ListItemModel>
        implements ListPagerRequestListener {

    /**
     * This is a plain AppHttpRequest, so no page state is tracked.
     */
    private AppHttpRequest<ListItemModel> appHttpPageRequest;

    public OnLineFacultyInfoTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<>(activity, this);
        appHttpPageRequest.setApiName("api.dept.article.list");
    }

    /**
     * The id must be added before requestIndex sends the request.
     */
    public OnLineFacultyInfoTask setClass(long id) {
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
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {}

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ListItemModel result) {
        // The constructor's target must be an OnLineFacultyDetailActivity, or the cast throws
        // ClassCastException.
        OnLineFacultyDetailActivity activity = (OnLineFacultyDetailActivity) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ListItemModel parse(JSONObject response) throws AppPaserException {
        // optJSONObject returns null when "firstaid" is absent, and that null goes to the
        // ListItemModel constructor.
        JSONObject jsonObject = response.optJSONObject("firstaid");
        return new ListItemModel(jsonObject);
    }
}
