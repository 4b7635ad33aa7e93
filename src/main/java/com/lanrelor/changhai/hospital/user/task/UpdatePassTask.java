/*
 * Changes the password. setClass adds the old and new passwords, each passed through
 * AesUtils.encrypt, and requestIndex sends api.change.password. When the server replies, result
 * clears the stored re_pass and pass_word settings, resets isLogin and session, and posts a
 * RegisterSuccessEvent on the bus. The reply body is not read; parse always returns 1.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterSuccessEvent;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.AesUtils;

public class UpdatePassTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

	private AppHttpRequest<Integer> appHttpPageRequest;

	public UpdatePassTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
		appHttpPageRequest.setApiName("api.change.password");
	}

	public UpdatePassTask setClass(String old,String pass) {
		// Both values go through the same AesUtils.encrypt call, and a null new password throws at
		// toString.
		appHttpPageRequest.add("old_psw", AesUtils.encrypt(old));
		appHttpPageRequest.add("new_psw", AesUtils.encrypt(pass.toString()));
		return this;
	}

	@Override
	public int getSuccess() {
		return R.string.user_change_pass_success;
	}

	@Override
	public int getError() {
		return -1;
	}

	@Override
	public void requestIndex() {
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
	public void result(Integer t) {
		Analytics.onEvent(mActivity, this);
		AppConfig config = AppConfig.getInstance(mActivity);
		// The saved settings and the in-memory session are both reset, so neither still holds the
		// old password or session after a reply.
		config.set("re_pass", "0");
		config.set("pass_word","");
		AppContext.isLogin = false;
		AppContext.session = null;
		// Subscribers on the shared bus learn of the change through the same event that
		// UpdateUserInfoTask posts.
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}

	@Override
	public Integer parse(JSONObject obj) throws AppPaserException {
		return 1;
	}

}
