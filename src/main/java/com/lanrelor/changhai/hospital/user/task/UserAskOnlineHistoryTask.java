/*
 * Fetches the online consultation list from the server in pages and hands each parsed page to a
 * UserAskOnlineHistoryFragment. The constructor builds one paged request with its API name and a
 * fixed type parameter. requestIndex and requestNext drive that request. It is given this task as
 * its callback, so parse turns each JSON response into list items and result passes them to the
 * fragment given as target.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemUserAskOnlineHistory;
import com.lanrelor.changhai.hospital.user.UserAskOnlineHistoryFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class UserAskOnlineHistoryTask extends RequestCallBackAdapter<ArrayList<ListItemUserAskOnlineHistory>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemUserAskOnlineHistory>> appHttpPageRequest;

    public UserAskOnlineHistoryTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemUserAskOnlineHistory>>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.online.mine.consult.list");
        // The type parameter is added once here, so every page this task loads carries the value
        // "0".
        appHttpPageRequest.add("type", "0");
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
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemUserAskOnlineHistory> items) {
        // The cast assumes the constructor's target is a UserAskOnlineHistoryFragment; any other
        // target throws ClassCastException here.
        UserAskOnlineHistoryFragment f = (UserAskOnlineHistoryFragment) getTarget();
        f.onLoadFinish(items);
    }

    @Override
    public ArrayList<ListItemUserAskOnlineHistory> parse(JSONObject jsonObject) throws AppPaserException {
        // A response without a list array gives null here, and that null is passed on to ParseUtil
        // unchanged.
        JSONArray list = jsonObject.optJSONArray("list");
        return ParseUtil.parseList(null, list, ListItemUserAskOnlineHistory.class);
    }
}
