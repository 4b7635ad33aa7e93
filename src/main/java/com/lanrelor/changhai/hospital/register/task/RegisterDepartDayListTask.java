/*
 * Loads the departments open for same-day registration, page by page, from
 * api.chyy.regist.dept.list and passes each parsed page to RegisterDepartListFragment.
 * requestIndex starts with requestMax, and requestNext fetches further pages with request. The
 * pager request calls parse on each reply, and result casts the target back to the fragment to
 * deliver the rows.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterDepartDayModel;
import com.lanrelor.changhai.hospital.register.RegisterDepartListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 当日挂号科室列表
 */
public class RegisterDepartDayListTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDepartDayModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterDepartDayModel>> appHttpPageRequest;

    public RegisterDepartDayListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDepartDayModel>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.regist.dept.list");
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
        // The first load uses requestMax and each later page uses plain request, the same split as
        // in CallNumberTask.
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
    public void result(ArrayList<ListItemRegisterDepartDayModel> t) {
        // This cast fails unless the constructor was given a RegisterDepartListFragment as its
        // target.
        RegisterDepartListFragment f = (RegisterDepartListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterDepartDayModel> parse(JSONObject object) throws AppPaserException {
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterDepartDayModel> datas = new ArrayList<ListItemRegisterDepartDayModel>();
        // Rows must be added into datas, because this list, not the return value of parseList, is
        // handed back.
        ParseUtil.parseList(datas, list, ListItemRegisterDepartDayModel.class);
        return datas;
    }
}
