/*
 * Loads a paged list of time-period entries for one clinic label from "api.chyy.periods.no.list"
 * and delivers it to a RegisterSchedulingPeriodsListFragment. setClass takes a
 * ListItemRegisterOntPatient, the same model type that RegisterOutpatientPeriodsListTask parses,
 * and sends only its clinic_label. parse builds ListItemRegisterSchedulingTimeModel objects, the
 * type that RegisterSubmitPeriodsNumberTask.setClass accepts. requestIndex and requestNext drive
 * the paging.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.lanrelor.changhai.hospital.model.ListItemRegisterSchedulingTimeModel;
import com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 排班二级列表时间段
 */
public class RegisterScheduLingPeriodsTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterSchedulingTimeModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemRegisterSchedulingTimeModel>> appHttpPageRequest;

    public RegisterScheduLingPeriodsTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterSchedulingTimeModel>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.periods.no.list");
    }

    /**
     * Only clinic_label is read from dayItem. dayItem must be non-null, since its field is read
     * directly and a null item throws NullPointerException.
     */
    public RegisterScheduLingPeriodsTask setClass(ListItemRegisterOntPatient dayItem) {
        appHttpPageRequest.add("clinic_label", dayItem.clinic_label);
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
        // The first load uses requestMax, while later pages come through request in requestNext.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // Passes through the page request's isEnd value unchanged.
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemRegisterSchedulingTimeModel> t) {
        // The target must be a RegisterSchedulingPeriodsListFragment, or the cast throws
        // ClassCastException.
        RegisterSchedulingPeriodsListFragment f = (RegisterSchedulingPeriodsListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterSchedulingTimeModel> parse(JSONObject object) throws AppPaserException {
        // optJSONArray returns null instead of throwing if "list" is absent. datas starts empty
        // and is returned after ParseUtil fills it.
        JSONArray list = object.optJSONArray("list");
        ArrayList<ListItemRegisterSchedulingTimeModel> datas = new ArrayList<ListItemRegisterSchedulingTimeModel>();
        ParseUtil.parseList(datas, list, ListItemRegisterSchedulingTimeModel.class);
        return datas;
    }
}
