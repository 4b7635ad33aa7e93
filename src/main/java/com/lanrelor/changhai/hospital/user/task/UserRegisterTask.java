/*
 * Sends one account-registration request with phone number, encrypted password and verification
 * code, then posts RegisterSuccessEvent on the shared bus when it succeeds. It implements the
 * paging interface, but only requestIndex sends a request; requestNext is empty and hasMore is
 * always false. setParams must run before requestIndex so the request carries the three fields. A
 * statistics event is recorded when the request starts, on success and on error.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterSuccessEvent;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class UserRegisterTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {


    private AppHttpRequest<String> appHttpPageRequest;

    public UserRegisterTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.regist");
    }

    /**
     * s goes to phone, p to password and c to valid. p is encrypted with AesUtils before it is
     * added, and a null p throws NullPointerException at p.toString().
     */
    public UserRegisterTask setParams(String s, String p, String c) {
        appHttpPageRequest.add("phone", s);
        appHttpPageRequest.add("password", AesUtils.encrypt(p.toString()));
        appHttpPageRequest.add("valid", c);

        return this;
    }

    @Override
    public int getSuccess() {
        Statistics.onEvent("110202","UserManagement");
       // Returns a string resource id as the success message, where the list tasks return 0.
       return R.string.user_sign_success;
    }

    @Override
    public int getError() {
        Statistics.onEvent("110203","UserManagement");
        return -1;
    }

    @Override
    public void requestIndex() {
        Statistics.onEvent("110201","UserManagement");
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
        // The response body is not used, since parse returns an empty string. Success only records
        // an analytics event and posts the event for any subscribers.
        Analytics.onEvent(mActivity, this);
        BusProvider.getInstance().post(new RegisterSuccessEvent());
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
