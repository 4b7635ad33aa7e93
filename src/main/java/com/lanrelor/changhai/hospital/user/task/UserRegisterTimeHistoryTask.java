/*
 * Fetches the registration record list in pages for a UserRegisterTimeHistoryFragment. The
 * constructor sets only the API name on one paged request, which requestIndex and requestNext
 * drive. That request calls back into parse, which maps the response's list array to
 * RegisterHistoryTimeModel items, and result passes them to the fragment given as target.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.RegisterHistoryTimeModel;
import com.lanrelor.changhai.hospital.user.UserRegisterTimeHistoryFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class UserRegisterTimeHistoryTask extends RequestCallBackAdapter<ArrayList<RegisterHistoryTimeModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<RegisterHistoryTimeModel>> appHttpPageRequest;

    public UserRegisterTimeHistoryTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<RegisterHistoryTimeModel>>(activity, this);
        // Unlike the other list tasks, no query parameters are added here, so each page request
        // carries only the API name and paging data.
        appHttpPageRequest.setApiName("api.chyy.regist.record.list");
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
        // requestIndex loads the first page; requestNext loads the following one.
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
    public void result(ArrayList<RegisterHistoryTimeModel> items) {
        // The cast assumes the constructor's target is a UserRegisterTimeHistoryFragment; any
        // other target throws ClassCastException.
        UserRegisterTimeHistoryFragment f = (UserRegisterTimeHistoryFragment) getTarget();
        f.onLoadFinish(items);
    }

    @Override
    public ArrayList<RegisterHistoryTimeModel> parse(JSONObject jsonObject) throws AppPaserException {
        // A missing list array gives null, which is handed to ParseUtil unchanged.
        JSONArray list = jsonObject.optJSONArray("list");
        return ParseUtil.parseList(null, list, RegisterHistoryTimeModel.class);
    }
}
