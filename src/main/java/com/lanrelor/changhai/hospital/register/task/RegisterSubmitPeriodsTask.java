/*
 * Sends an order number and verification code once to "api.chyy.periods.reservation.valid". It
 * passes the response's "start" and "end" values to RegisterSubmitPeriodsActivity through
 * onLoadFinish. setClass adds the two parameters, requestIndex sends them, parse packs the pair
 * into an array and result delivers it.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterSubmitPeriodsTask extends RequestCallBackAdapter<String[]> implements ListPagerRequestListener {
    private AppHttpRequest<String[]> appHttpPageRequest;

    public RegisterSubmitPeriodsTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String[]>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.periods.reservation.valid");
    }

    /**
     * Adds order_no and vercode before requestIndex, and returns this for chaining.
     */
    public RegisterSubmitPeriodsTask setClass(String order_no, String vercode) {
        appHttpPageRequest.add("order_no",order_no);
        appHttpPageRequest.add("vercode",vercode);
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
        appHttpPageRequest.request();
    }

    /**
     * Does nothing, and hasMore is always false, since there is only one response.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String[] t) {
        // The target must be a RegisterSubmitPeriodsActivity, or this cast throws
        // ClassCastException.
        RegisterSubmitPeriodsActivity a = (RegisterSubmitPeriodsActivity) getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public String[] parse(JSONObject object) throws AppPaserException {
        // The array always has length 2, with start at index 0 and end at index 1. Either one is
        // an empty string when its key is missing.
        String start = object.optString("start");
        String end = object.optString("end");
        return new String[]{start,end};
    }
}
