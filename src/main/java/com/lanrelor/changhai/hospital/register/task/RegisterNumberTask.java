/*
 * Asks the api.clinic.number.list service for the numbers of one clinic label on one date, page by
 * page. The result goes to the RegisterNumberActivity passed as target. Call setClass first to put
 * the label and date on the shared AppHttpPageRequest. requestIndex or requestNext then send the
 * request, and parse turns the "list" array into ListItemRegisterScheduling rows before result
 * hands them over.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.lanrelor.changhai.hospital.register.RegisterNumberActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Same request as RegisterScheduLingNumberTask; the rows go to RegisterNumberActivity, which only
 * checks whether the day has any number at all.
 */
public class RegisterNumberTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterScheduling>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterScheduling>> appHttpPageRequest;

    public RegisterNumberTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterScheduling>>(activity, this);
        appHttpPageRequest.setApiName("api.clinic.number.list");
    }

    /**
     * Adds clinic_label and clinic_date to the request. It returns this so the call can chain, for
     * example new RegisterNumberTask(a, a).setClass(label, date).requestIndex().
     */
    public RegisterNumberTask setClass(String name, String time) {
        appHttpPageRequest.add("clinic_label", name);
        appHttpPageRequest.add("clinic_date", time);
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
    public void result(ArrayList<ListItemRegisterScheduling> t) {
        // The target has to be a RegisterNumberActivity, or the cast throws ClassCastException.
        RegisterNumberActivity a = (RegisterNumberActivity) getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterScheduling> parse(JSONObject object) throws AppPaserException {
        // A missing or non-array "list" gives null here, not an exception. Every response still
        // gets its own new list.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterScheduling> datas = new ArrayList<ListItemRegisterScheduling>();
        ParseUtil.parseList(datas, list, ListItemRegisterScheduling.class);
        return datas;
    }
}
