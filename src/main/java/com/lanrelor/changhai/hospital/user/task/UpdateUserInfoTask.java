/*
 * Updates the user's profile with name, treate_card and id_card through api.info.modify. setClass
 * adds all three values and must be called before requestIndex. When the server replies, result
 * posts a RegisterSuccessEvent on the bus, while parse ignores the body and returns 1. The success
 * message comes from the update_success string.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UpdateUserInfoTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

	private AppHttpRequest<Integer> appHttpPageRequest;

	public UpdateUserInfoTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
		appHttpPageRequest.setApiName("api.info.modify");
	}

	/**
	 * Values are added as given, with no null or blank checks, and this is returned for chaining.
	 */
	public UpdateUserInfoTask setClass(String name,String treate_card,String id_card) {
		appHttpPageRequest.add("name", name);
		appHttpPageRequest.add("treate_card", treate_card);
		appHttpPageRequest.add("id_card", id_card);
		return this;
	}

	@Override
	public int getSuccess() {
		return R.string.update_success;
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
		// Only the bus event is sent; this task stores nothing locally.
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}

	@Override
	public Integer parse(JSONObject obj) throws AppPaserException {
		return 1;
	}

}
