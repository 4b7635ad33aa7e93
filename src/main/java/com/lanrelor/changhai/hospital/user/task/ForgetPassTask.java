/*
 * Requests a password reset for a phone number through the api.forgot.password call. setClass adds
 * the phone parameter and must be called before requestIndex. The reply body is not parsed, so
 * result receives null and only logs an analytics event. The success message comes from the
 * user_chane_pass_success string.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ArticleDetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

public class ForgetPassTask extends RequestCallBackAdapter<ArticleDetailModel> implements ListPagerRequestListener {

	private AppHttpRequest<ArticleDetailModel> appHttpPageRequest;

	public ForgetPassTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
		appHttpPageRequest.setApiName("api.forgot.password");
	}

	/**
	 * Adds its argument as the phone parameter and returns this, so requestIndex can be chained
	 * on.
	 */
	public ForgetPassTask setClass(String id) {
		appHttpPageRequest.add("phone", id);
		return this;
	}

	@Override
	public int getSuccess() {
		return R.string.user_chane_pass_success;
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
	public void result(ArticleDetailModel t) {
		Analytics.onEvent(mActivity, this);
	}

	@Override
	public ArticleDetailModel parse(JSONObject obj) throws AppPaserException {
		// Returns null, so result always gets a null model.
		return null;
	}

}
