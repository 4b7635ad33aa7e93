/*
 * Registers payment details for an order through one unpaged request to "api.icbc.pay.regist" and
 * passes the returned order id to a RegisterPayIcbcSubmitActivity. setClass adds order_id, phone
 * and acc_no, requestIndex sends them, parse reads "order_id" from the response and result passes
 * it on.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.register.RegisterPayIcbcSubmitActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterPayIcbcSubmitTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public RegisterPayIcbcSubmitTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.icbc.pay.regist");
    }

    /**
     * All three fields must be added before requestIndex. The method returns this for chaining.
     */
    public RegisterPayIcbcSubmitTask setClass(String order_id, String phone, String acc_no) {
        appHttpPageRequest.add("order_id", order_id);
        appHttpPageRequest.add("phone", phone);
        appHttpPageRequest.add("acc_no", acc_no);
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
     * Does nothing, and hasMore is always false, because this endpoint is called once with no
     * further pages.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String t) {
        // The target must be a RegisterPayIcbcSubmitActivity, or the cast throws
        // ClassCastException.
        RegisterPayIcbcSubmitActivity a = (RegisterPayIcbcSubmitActivity) getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public String parse(JSONObject object) throws AppPaserException {
        // A missing "order_id" gives an empty string, not null.
        String order_id = object.optString("order_id");
        return order_id;
    }
}
