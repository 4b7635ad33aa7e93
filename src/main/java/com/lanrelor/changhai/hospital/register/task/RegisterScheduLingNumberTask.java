/*
 * Loads a paged list of scheduling entries for one clinic label and date from
 * "api.clinic.number.list" and delivers it to a RegisterSchedulingListFragment. setClass supplies
 * the label and the date. requestIndex goes through requestMax and requestNext through request.
 * Each response's "list" array is parsed into ListItemRegisterScheduling objects, which result
 * hands to the fragment. The model, fragment and parsing match RegisterScheduLingTask; this task
 * differs in its endpoint and in the added date.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.lanrelor.changhai.hospital.register.RegisterSchedulingListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class RegisterScheduLingNumberTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterScheduling>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterScheduling>> appHttpPageRequest;

    public RegisterScheduLingNumberTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterScheduling>>(activity, this);
        appHttpPageRequest.setApiName("api.clinic.number.list");
    }

    /**
     * name is sent as clinic_label and time as clinic_date. Both must be set before requestIndex,
     * and the method returns this for chaining.
     */
    public RegisterScheduLingNumberTask setClass(String name,String time) {
        appHttpPageRequest.add("clinic_label",name);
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

    /**
     * Returns exactly what isEnd reports on the page request.
     */
    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemRegisterScheduling> t) {
        // The target must be a RegisterSchedulingListFragment, or this cast throws
        // ClassCastException.
        RegisterSchedulingListFragment f = (RegisterSchedulingListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterScheduling> parse(JSONObject object) throws AppPaserException {
        // optJSONArray yields null rather than an exception when "list" is missing. The returned
        // list starts empty and holds whatever ParseUtil adds.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterScheduling> datas = new ArrayList<ListItemRegisterScheduling>();
        ParseUtil.parseList(datas,list,ListItemRegisterScheduling.class);
        return datas;
    }
}
