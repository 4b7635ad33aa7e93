/*
 * Sends one unpaged check request for an order to "api.icbc.pay.submit" and passes the server's
 * "ret_info" text to a RegisterPayIcbcCheckActivity. setClass adds the order id and pwd,
 * requestIndex sends them, parse pulls out the text and result delivers it. When the request
 * fails, the replacement fail toast shows no message. It opens RegisterDaySubmitActivity instead.
 */
package com.lanrelor.changhai.hospital.register.task;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.changhai.hospital.register.RegisterDaySubmitActivity;
import com.lanrelor.changhai.hospital.register.RegisterPayIcbcCheckActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class RegisterPayIcbcCheckTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public RegisterPayIcbcCheckTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.icbc.pay.submit");
        appHttpPageRequest.setFailToast(new RequestToast() {
            @Override
            public void show(Activity activity, int i, String... strings) {
                Intent intent = new Intent(activity, RegisterDaySubmitActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing RegisterDaySubmitActivity in the task
                // is brought forward and receives this intent, and the activities above it are
                // finished. A second copy is not stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The receiving activity reads this value from the "flag" extra.
                intent.putExtra("flag", -1);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Both values must be added before requestIndex; the method returns this for chaining.
     */
    public RegisterPayIcbcCheckTask setClass(String order_id, String pwd) {
        appHttpPageRequest.add("order_id", order_id);
        appHttpPageRequest.add("pwd", pwd);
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
     * Left empty and paired with hasMore returning false, because this call yields a single string
     * rather than pages.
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
        // The target must be a RegisterPayIcbcCheckActivity, or the cast throws
        // ClassCastException.
        RegisterPayIcbcCheckActivity a = (RegisterPayIcbcCheckActivity) getTarget();
        a.onLoadFinish(t);
    }

    @Override
    public String parse(JSONObject object) throws AppPaserException {
        // optString returns an empty string rather than null when "ret_info" is missing, so the
        // activity never receives null from here.
        String ret_info = object.optString("ret_info");
        return ret_info;
    }

}
