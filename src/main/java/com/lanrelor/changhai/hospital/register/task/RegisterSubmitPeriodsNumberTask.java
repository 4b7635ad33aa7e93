/*
 * Submits a time-period appointment to "api.chyy.periods.reservation.submit2.0" as one unpaged
 * request. It returns the order number to RegisterSubmitPeriodsActivity through
 * onLoadNumberFinish. Unlike RegisterSubmitNumberTask, only the clinic and time data come from the
 * model item. Patient name, phone, id number, order number, uuid and verify code are separate
 * arguments. Statistics events are recorded when sending, on each getSuccess call and on each
 * getError call.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.model.ListItemRegisterSchedulingTimeModel;
import com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterSubmitPeriodsNumberTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public RegisterSubmitPeriodsNumberTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.periods.reservation.submit2.0");
    }

    /**
     * clinic_label is filled from dayItem.clinic_name. start_time and end_time go out next to
     * time_desc. dayItem must be non-null, as its fields are read directly.
     */
    public RegisterSubmitPeriodsNumberTask setClass(ListItemRegisterSchedulingTimeModel dayItem, String name, String phone, String idcard, String orderNo, String uuid, String verify_code) {
        appHttpPageRequest.add("clinic_date", dayItem.clinic_date);
        appHttpPageRequest.add("clinic_label", dayItem.clinic_name);
        appHttpPageRequest.add("time_desc", dayItem.time_desc);
        appHttpPageRequest.add("start_time", dayItem.start_time);
        appHttpPageRequest.add("end_time", dayItem.end_time);
        appHttpPageRequest.add("patient_name", name);
        appHttpPageRequest.add("patient_phone", phone);
        appHttpPageRequest.add("id_no", idcard);
        appHttpPageRequest.add("order_no", orderNo);
        appHttpPageRequest.add("uuid", uuid);
        appHttpPageRequest.add("verify_code", verify_code);
        return this;
    }

    @Override
    public int getSuccess() {
        // Records the event on every call, then returns 0.
        Statistics.onEvent("120202","AppointmentRegister");
        return 0;
    }

    @Override
    public int getError() {
        // Records the event on every call, then returns -1.
        Statistics.onEvent("120203","AppointmentRegister");

        return -1;
    }

    @Override
    public void requestIndex() {
        // Logged before the request is sent, so each attempt counts whatever its result.
        Statistics.onEvent("120201","AppointmentRegister");
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String t) {
        RegisterSubmitPeriodsActivity a = (RegisterSubmitPeriodsActivity) getTarget();
        // The target must be a RegisterSubmitPeriodsActivity. The order number goes to
        // onLoadNumberFinish, and RegisterSubmitPeriodsTask uses onLoadFinish.
        a.onLoadNumberFinish(t);
    }

    @Override
    public String parse(JSONObject object) throws AppPaserException {
        // The order number is read from the nested "obj" object, not from the top level.
        JSONObject json = object.optJSONObject("obj");
        return json.optString("order_no");
    }

}
