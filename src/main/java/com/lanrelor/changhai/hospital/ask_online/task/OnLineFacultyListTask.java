/*
 * Fetches a list page by page from the "api.doctor.online.dept.list" API and passes each page to
 * OnLineFacultyListFragment.onLoadFinish. It adds no parameters, so the constructor alone prepares
 * the request, with this task as its callback. requestIndex asks for the first page and
 * requestNext for later ones. parse turns the response's "list" array into ListItemModel objects
 * before result delivers them.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineFacultyListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class OnLineFacultyListTask extends RequestCallBackAdapter<ArrayList<ListItemModel>>
        implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemModel>> appHttpPageRequest;

    public OnLineFacultyListTask(Activity activity, Object target) {
        super(activity, target);
        // This task is the request's callback, so parse and result below receive its responses.
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemModel>>(activity, this);
        appHttpPageRequest.setApiName("api.doctor.online.dept.list");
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
        // requestMax loads the first page; later pages go through request.
        appHttpPageRequest.requestMax();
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
    public void result(ArrayList<ListItemModel> result) {
        // The target passed to the constructor must be an OnLineFacultyListFragment, or this cast
        // throws ClassCastException.
        OnLineFacultyListFragment fragment = (OnLineFacultyListFragment) getTarget();
        fragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemModel> parse(JSONObject response) throws AppPaserException {
        // optJSONArray gives null for a missing or non-array "list", and ParseUtil receives that
        // null as it is.
        JSONArray jsonArray = response.optJSONArray("list");
        ArrayList<ListItemModel> result = new ArrayList<ListItemModel>();
        ParseUtil.parseList(result, jsonArray, ListItemModel.class);
        return result;
    }



}
