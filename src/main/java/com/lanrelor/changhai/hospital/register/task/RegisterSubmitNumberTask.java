/*
 * Submits an appointment booking to "api.reservation.submit2.0" as one unpaged request. It returns
 * the order number from the response to RegisterSubmitActivity through onLoadNumberFinish.
 * setClass copies the booking fields from a ListItemRegisterOutpatientDay and adds a uuid and a
 * verify code. requestIndex records a Statistics event and then sends. getSuccess and getError
 * each record their own event under "AppointmentRegister" every time they are called.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.register.RegisterSubmitActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterSubmitNumberTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public RegisterSubmitNumberTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.reservation.submit2.0");
    }

    /**
     * Model fields go out under different keys: clinic_date becomes visit_date_appted, time_desc
     * becomes visit_time_appted, name becomes patient_name, phone becomes patient_phone, idcard
     * becomes id_no and parientNum becomes serial_no. dayItem must be non-null.
     */
    public RegisterSubmitNumberTask setClass(ListItemRegisterOutpatientDay dayItem, String uuid, String verify_code) {
        appHttpPageRequest.add("uuid", uuid);
        appHttpPageRequest.add("verify_code", verify_code);
        appHttpPageRequest.add("visit_date_appted", dayItem.clinic_date);
        appHttpPageRequest.add("clinic_label", dayItem.clinic_label);
        appHttpPageRequest.add("visit_time_appted", dayItem.time_desc);
        appHttpPageRequest.add("patient_name", dayItem.name);
        appHttpPageRequest.add("patient_phone", dayItem.phone);
        appHttpPageRequest.add("id_no", dayItem.idcard);
        appHttpPageRequest.add("serial_no", dayItem.parientNum);
        appHttpPageRequest.add("order_no", dayItem.order_no);
        return this;
    }

    @Override
    public int getSuccess() {
        // The event is recorded on every call, not only once, before the code 0 is returned.
        Statistics.onEvent("120202","AppointmentRegister");
        return 0;
    }

    @Override
    public int getError() {
        // Records its own event on each call before returning -1.
        Statistics.onEvent("120203","AppointmentRegister");
        return -1;
    }

    @Override
    public void requestIndex() {
        // The event is recorded before the request is sent, so it is logged for every attempt,
        // whatever the outcome.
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
        RegisterSubmitActivity a = (RegisterSubmitActivity) getTarget();
        // The result goes to onLoadNumberFinish, while RegisterSubmitTask delivers its start and
        // end pair to onLoadFinish on the same activity type.
        a.onLoadNumberFinish(t);
    }

    @Override
    public String parse(JSONObject object) throws AppPaserException {
        // The order number sits one level down, inside the "obj" object.
        JSONObject json = object.optJSONObject("obj");
        return json.optString("order_no");
    }

}
