/*
 * Loads the call-number list page by page from the api.chyy.call.number.list service and delivers
 * each parsed page to CallNumberFragment. The fragment calls requestIndex for the first load and
 * requestNext for later pages. The pager request calls parse on each reply, and result casts the
 * target back to the fragment to hand over the rows.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import zj.health.patient.model.ListItemCallNumberModel;
import com.lanrelor.changhai.hospital.register.CallNumberFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 叫号列表
 */
public class CallNumberTask extends RequestCallBackAdapter<ArrayList<ListItemCallNumberModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemCallNumberModel>> appHttpPageRequest;

    public CallNumberTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemCallNumberModel>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.call.number.list");
    }

    /**
     * Status codes given to the callback base for success (0) and error (-1).
     */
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
        // The first load goes through requestMax; later pages go through plain request.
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
    public void result(ArrayList<ListItemCallNumberModel> t) {
        // The target given to the constructor must be a CallNumberFragment, or this cast throws.
        CallNumberFragment f = (CallNumberFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemCallNumberModel> parse(JSONObject object) throws AppPaserException {
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemCallNumberModel> datas = new ArrayList<ListItemCallNumberModel>();
        // The return value of parseList is ignored and datas itself is returned, so the rows must
        // be added into this list.
        ParseUtil.parseList(datas, list, ListItemCallNumberModel.class);
        return datas;
    }
}
