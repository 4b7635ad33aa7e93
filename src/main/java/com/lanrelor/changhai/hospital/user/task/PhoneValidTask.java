/*
 * Sends a phone number to the api.regist.valid call. setClass adds the phone parameter and must be
 * called before requestIndex. On a reply nothing is parsed and result does nothing, while the
 * success message comes from the user_sms_msg string.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter<Void> implements ListPagerRequestListener {

	private AppHttpRequest<Void> appHttpPageRequest;

	public PhoneValidTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<Void>(activity, this);
		appHttpPageRequest.setApiName("api.regist.valid");
	}

	/**
	 * Adds its argument as the phone parameter and returns this for chaining.
	 */
	public PhoneValidTask setClass(String id) {
		appHttpPageRequest.add("phone", id);
		return this;
	}

	@Override
	public int getSuccess() {
		return R.string.user_sms_msg;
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
	public void result(Void t) {
	}

	@Override
	public Void parse(JSONObject obj) throws AppPaserException {
		return null;
	}

}
