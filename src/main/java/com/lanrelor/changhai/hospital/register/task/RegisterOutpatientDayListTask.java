/*
 * Loads the same-day clinic labels of one department from api.chyy.regist.label.list, page by
 * page, for the RegisterOutpatientDayListFragment passed as target. The caller sets dept_code
 * through setParams and then pages with requestIndex and requestNext. All of these calls use the
 * one AppHttpPageRequest created in the constructor. Each response is parsed from its "list" array
 * into ListItemRegisterOutpatientDay rows and then handed to the fragment in result.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.register.RegisterOutpatientDayListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 当日挂号号别列表
 */
public class RegisterOutpatientDayListTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterOutpatientDay>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterOutpatientDay>> appHttpPageRequest;

    public RegisterOutpatientDayListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterOutpatientDay>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.regist.label.list");
    }

    /**
     * Puts dept_code on the request and returns this for chaining. Call it before requestIndex so
     * the department goes out with the first request.
     */
    public RegisterOutpatientDayListTask setParams(String dept_code) {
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
    public void result(ArrayList<ListItemRegisterOutpatientDay> t) {
        // Any target other than a RegisterOutpatientDayListFragment makes this cast throw
        // ClassCastException.
        RegisterOutpatientDayListFragment f = (RegisterOutpatientDayListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterOutpatientDay> parse(JSONObject object) throws AppPaserException {
        // optJSONArray yields null when "list" is absent or not an array.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterOutpatientDay> datas = new ArrayList<ListItemRegisterOutpatientDay>();
        ParseUtil.parseList(datas, list, ListItemRegisterOutpatientDay.class);
        return datas;
    }
}
