/*
 * Fetches the reservation record list in pages for a UserRegisterHistoryFragment, filtered by the
 * id_card value stored in AppConfig. The constructor sets the API name and reads that value once.
 * requestIndex restarts paging and requestNext fetches the following page. The request calls back
 * into parse, which maps the list array to models, and result hands those models to the fragment.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.RegisterHistoryModel;
import com.lanrelor.changhai.hospital.user.UserRegisterHistoryFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class UserRegisterHistoryTask extends RequestCallBackAdapter<ArrayList<RegisterHistoryModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<RegisterHistoryModel>> appHttpPageRequest;

    public UserRegisterHistoryTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<RegisterHistoryModel>>(activity, this);
        appHttpPageRequest.setApiName("api.reservation.record.list");
        // The id_card value is read only when the task is built, so a change to the stored value
        // afterwards does not reach this task's requests. Whatever AppConfig returns, including
        // null, is added as id_no without a check.
        String id_no=AppConfig.getInstance(activity).get("id_card");
        appHttpPageRequest.add("id_no",id_no);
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
        // Like the consultation tasks, requestIndex calls requestInit() rather than request(),
        // so the list restarts at the first page.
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
    public void result(ArrayList<RegisterHistoryModel> items) {
        // The cast assumes the constructor's target is a UserRegisterHistoryFragment; any other
        // target throws ClassCastException.
        UserRegisterHistoryFragment f = (UserRegisterHistoryFragment) getTarget();
        f.onLoadFinish(items);
    }

    @Override
    public ArrayList<RegisterHistoryModel> parse(JSONObject jsonObject) throws AppPaserException {
        // A response with no list array yields null here, which ParseUtil receives as is.
        JSONArray list = jsonObject.optJSONArray("list");
        return ParseUtil.parseList(null, list, RegisterHistoryModel.class);
    }
}
