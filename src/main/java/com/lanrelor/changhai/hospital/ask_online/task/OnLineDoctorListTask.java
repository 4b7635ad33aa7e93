/*
 * Fetches doctors page by page from the "api.doctor.list.by.dept" API and hands each parsed page
 * to an OnLineDoctorListFragment. The request is built in the constructor with this task as its
 * callback. The caller adds the department with setParams, then requestIndex asks for the first
 * page and requestNext for the following ones. Each response goes through parse, which turns its
 * "list" array into ListItemAskOnlineDoctor objects, and then through result, which passes them to
 * the fragment's onLoadFinish.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineDoctorListFragment;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class OnLineDoctorListTask extends RequestCallBackAdapter<ArrayList<ListItemAskOnlineDoctor>>
        implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemAskOnlineDoctor>> appHttpPageRequest;

    public OnLineDoctorListTask(Activity activity, Object target) {
        super(activity, target);
        // This task is passed as the callback, so responses come back through parse and result
        // below.
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemAskOnlineDoctor>>(activity, this);
        appHttpPageRequest.setApiName("api.doctor.list.by.dept");
    }

    /**
     * Must be called before requestIndex. itemClass_id is sent under the key "dept_code".
     */
    public OnLineDoctorListTask setParams(int itemClass_id) {
        appHttpPageRequest.add("dept_code", itemClass_id);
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
        // The first page uses requestMax, while later pages use request.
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
    public void result(ArrayList<ListItemAskOnlineDoctor> result) {
        // getTarget returns the object given to the constructor. It must be an
        // OnLineDoctorListFragment, or this cast throws ClassCastException.
        OnLineDoctorListFragment activity = (OnLineDoctorListFragment) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemAskOnlineDoctor> parse(JSONObject response) throws AppPaserException {
        // optJSONArray returns null when "list" is missing or is not an array, and that null is
        // passed to ParseUtil unchanged.
        JSONArray jsonObject = response.optJSONArray("list");
        ArrayList<ListItemAskOnlineDoctor> result = new ArrayList<ListItemAskOnlineDoctor>();
        ParseUtil.parseList(result, jsonObject, ListItemAskOnlineDoctor.class);
        return result;
    }



}
