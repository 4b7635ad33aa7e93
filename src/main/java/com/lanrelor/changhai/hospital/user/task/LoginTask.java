/*
 * Logs a user in. setClass fills the api.login request with the login name, the password passed
 * through AesUtils.encrypt, device and locale details, and a type taken from config; requestIndex
 * then sends it. parse stores the session id and sets the global logged-in flag, then builds a
 * UserModel from the user object. result hands that model to the target when the target is a
 * LoginActivity or a HomeActivity. The target given to the constructor must be a Context, because
 * setClass casts it.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.model.UserModel;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.push.PushInit;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.Locale;

import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class LoginTask extends RequestCallBackAdapter<UserModel> implements ListPagerRequestListener {

    private AppHttpRequest<UserModel> appHttpPageRequest;

    public LoginTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<UserModel>(activity, this);
        appHttpPageRequest.setApiName("api.login");
    }

    public LoginTask setClass(String name, String pass) {
        // mTarget, not mActivity, is cast here; a target that is not a Context throws
        // ClassCastException.
        AppConfig config = AppConfig.getInstance((Context) mTarget);
        appHttpPageRequest.add("login_name", name);
        // A null pass throws NullPointerException at toString before anything is encrypted.
        appHttpPageRequest.add("password", AesUtils.encrypt(pass.toString()));
        appHttpPageRequest.add("device_id", PushInit.getRealDriver((Context) mTarget));
        appHttpPageRequest.add("phone_type", Build.MODEL);
        appHttpPageRequest.add("system_version", Build.VERSION.RELEASE);
        appHttpPageRequest.add("language", Locale.getDefault().getLanguage());
        // Sends the stored pay_type when it is set, and "0" otherwise.
        appHttpPageRequest.add("type", config.get("pay_type") == null ? "0" : config.get("pay_type"));
        return this;
    }

    @Override
    public int getSuccess() {
        Statistics.onEvent("110302", "UserManagement");
        return 0;
    }

    @Override
    public int getError() {
        Statistics.onEvent("110303", "UserManagement");
        return -1;
    }

    @Override
    public void requestIndex() {
        // Each request logs its event first; success and error log their own events through
        // getSuccess and getError.
        Statistics.onEvent("110301", "UserManagement");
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
    public void result(UserModel t) {
        Analytics.onEvent(mActivity, this);
        // The two checks are independent. A target of neither class gets no callback, though parse
        // has already changed the session state.
        if (mTarget instanceof LoginActivity) {
            LoginActivity a = (LoginActivity) getTarget();
            a.onLoadFinish(t);
        }
        if (mTarget instanceof HomeActivity) {
            HomeActivity a = (HomeActivity) getTarget();
            a.onLoadFinish(t);
        }

    }

    @Override
    public UserModel parse(JSONObject obj) throws AppPaserException {
        // Session and login state are set during parsing, before result runs. A reply without a
        // user object passes null to UserModel.
        AppContext.session = obj.optString("session_id");
        AppContext.isLogin = true;
        JSONObject news = obj.optJSONObject("user");
        return new UserModel(news);
    }
}
