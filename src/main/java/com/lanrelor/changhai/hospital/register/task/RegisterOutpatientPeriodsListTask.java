/*
 * Fetches a paged list of outpatient entries for one department code from the
 * "api.chyy.periods.label.list" endpoint and hands it to a RegisterOutpatientListFragment. The
 * constructor creates an AppHttpPageRequest that calls back into this task. setParams adds the
 * department code, then requestIndex and requestNext drive the request. Each response goes through
 * parse, which turns its "list" array into ListItemRegisterOntPatient objects, and result forwards
 * that list to the fragment.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.lanrelor.changhai.hospital.register.RegisterOutpatientListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 门诊科室一级列表
 */
public class RegisterOutpatientPeriodsListTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterOntPatient>> implements ListPagerRequestListener {
    /**
     * Created once in the constructor and kept for the task's lifetime; setParams adds to it and
     * every request method calls it.
     */
    private AppHttpPageRequest<ArrayList<ListItemRegisterOntPatient>> appHttpPageRequest;

    public RegisterOutpatientPeriodsListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterOntPatient>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.periods.label.list");
    }

    /**
     * Adds dept_code to the request, so call it before requestIndex. It returns this so it can be
     * chained onto the constructor.
     */
    public RegisterOutpatientPeriodsListTask setParams(String dept_code) {
        appHttpPageRequest.add("dept_code", dept_code);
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
    public void result(ArrayList<ListItemRegisterOntPatient> t) {
        // The target passed to the constructor must be a RegisterOutpatientListFragment, or this
        // cast throws ClassCastException.
        RegisterOutpatientListFragment f = (RegisterOutpatientListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterOntPatient> parse(JSONObject object) throws AppPaserException {
        // optJSONArray returns null instead of throwing when "list" is absent or is not an array.
        // datas starts empty and is returned after ParseUtil fills it.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterOntPatient> datas = new ArrayList<ListItemRegisterOntPatient>();
        ParseUtil.parseList(datas, list, ListItemRegisterOntPatient.class);
        return datas;
    }
}
