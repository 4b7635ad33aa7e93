/*
 * Loads the clinic labels of one department from api.clinic.label.list for the
 * RegisterOutpatientListFragment passed as target. setParams adds dept_code to the single
 * AppHttpPageRequest built in the constructor. requestIndex loads the first page and requestNext
 * loads the next one. Each response's "list" array is parsed into ListItemRegisterOntPatient rows
 * and passed to the fragment in result.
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
 * 门诊号别列表
 */
public class RegisterOutpatientListTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterOntPatient>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterOntPatient>> appHttpPageRequest;

    public RegisterOutpatientListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterOntPatient>>(activity, this);
        appHttpPageRequest.setApiName("api.clinic.label.list");
    }

    /**
     * Adds dept_code to the request parameters and returns this, so the task can be built, set and
     * started in one expression.
     */
    public RegisterOutpatientListTask setParams(String dept_code) {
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
        // Works only when the target is a RegisterOutpatientListFragment; any other target makes
        // the cast throw.
        RegisterOutpatientListFragment f = (RegisterOutpatientListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterOntPatient> parse(JSONObject object) throws AppPaserException {
        // If "list" is missing, optJSONArray returns null rather than throwing.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterOntPatient> datas = new ArrayList<ListItemRegisterOntPatient>();
        ParseUtil.parseList(datas, list, ListItemRegisterOntPatient.class);
        return datas;
    }
}
