/*
 * Fetches the question list for one doctor page by page from the "api.zsht.yhwd.online.list" API
 * and hands each page to an OnLineDoctorQustionListFragment. The request is created with this task
 * as its callback. setParams adds the doctor id as "id", requestIndex asks for the first page and
 * requestNext for later ones. Each response is turned by parse into
 * ListItemAskOnlineDoctorQuestion objects from its "list" array and then passed by result to the
 * fragment's onLoadFinish.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineDoctorQustionListFragment;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctorQuestion;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class OnLineDoctorQusetionListTask extends RequestCallBackAdapter<ArrayList<ListItemAskOnlineDoctorQuestion>>
        implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemAskOnlineDoctorQuestion>> appHttpPageRequest;

    public OnLineDoctorQusetionListTask(Activity activity, Object target) {
        super(activity, target);
        // Responses reach parse and result because this task is registered as the request's
        // callback.
        appHttpPageRequest = new AppHttpPageRequest<>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.online.list");
    }

    /**
     * Must run before requestIndex so the "id" parameter is part of the request.
     */
    public OnLineDoctorQusetionListTask setParams(int doctor_id) {
        appHttpPageRequest.add("id", doctor_id);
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
        // The first page goes through requestMax; requestNext uses request.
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
    public void result(ArrayList<ListItemAskOnlineDoctorQuestion> result) {
        // The target given to the constructor must be an OnLineDoctorQustionListFragment, or the
        // cast throws ClassCastException.
        OnLineDoctorQustionListFragment activity = (OnLineDoctorQustionListFragment) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemAskOnlineDoctorQuestion> parse(JSONObject response) throws AppPaserException {
        // A missing or non-array "list" gives null, and that null is passed straight to ParseUtil.
        JSONArray jsonObject = response.optJSONArray("list");
        ArrayList<ListItemAskOnlineDoctorQuestion> result = new ArrayList<>();
        ParseUtil.parseList(result, jsonObject, ListItemAskOnlineDoctorQuestion.class);
        return result;
    }







}
