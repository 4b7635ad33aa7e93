/*
 * Sends a cancel request for one appointment by its order number. When the server replies, it
 * hands the list position back to the calling activity with result code 1002 and finishes that
 * activity. setClass must be called before requestIndex so that order_no is part of the request.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;
import android.content.Intent;

import com.bonree.agent.android.harvest.Statistics;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class CancelRegisterTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener {

	private AppHttpRequest<Integer> appHttpPageRequest;
	/**
	 * Row index from the history list, echoed back in the result intent.
	 */
	private int position;
	public CancelRegisterTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
		appHttpPageRequest.setApiName("api.reservation.cancel");
	}

	public CancelRegisterTask setClass(int position,String no) {
		this.position=position;
		appHttpPageRequest.add("order_no", no);
		return this;
	}
	@Override
	public int getSuccess() {
		Statistics.onEvent("090202", "VisitingRecord");
		return -1;
	}

	@Override
	public int getError() {
		Statistics.onEvent("090203", "VisitingRecord");
		return -1;
	}

	@Override
	public void requestIndex() {
		// Logs the request event before the call is sent.
		Statistics.onEvent("090201", "VisitingRecord");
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
		// Result code 1002 and the position extra are exactly what UserRegisterHistoryFragment
		// checks before updating its row.
		Intent intent = new Intent();
		intent.putExtra("position", position);
		mActivity.setResult(1002, intent);
		mActivity.finish();
	}

	@Override
	public Integer parse(JSONObject obj) throws AppPaserException {
		// The reply body is ignored; parse always returns 1.
		return 1;
	}

}
