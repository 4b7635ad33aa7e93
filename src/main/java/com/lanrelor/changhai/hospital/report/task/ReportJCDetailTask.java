/*
 * Fetches exam report details for one patient from the examreport API through a paged request and
 * hands a single ReportJCDetail to a ReportJCDetailActivity. The constructor gives the request
 * this task as its callback. setClass adds the query fields, requestIndex and requestNext send
 * requests, parse wraps the response, and result passes the model to the target.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ReportJCDetail;
import com.lanrelor.changhai.hospital.report.ReportJCDetailActivity;
import com.lanrelor.push.PushInit;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ReportJCDetailTask extends
		RequestCallBackAdapter<ReportJCDetail> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ReportJCDetail> appHttpPageRequest;

	/**
	 * The target must be a ReportJCDetailActivity, because result casts it to that type and would
	 * otherwise throw ClassCastException.
	 */
	public ReportJCDetailTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ReportJCDetail>(activity,
				this);
		appHttpPageRequest.setApiName("api.chyy.webservice.examreport");
	}

	/**
	 * Adds the device id, a user_type of 0, the patient id and the name; call it before
	 * requestIndex so the first request carries these fields.
	 */
	public ReportJCDetailTask setClass(String patient_id, String name) {
		appHttpPageRequest
				.add("device", PushInit.getRealDriver(this.mActivity));
		appHttpPageRequest.add("user_type", 0);
		appHttpPageRequest.add("patient_id", patient_id);
		appHttpPageRequest.add("name", name);
		return this;
	}

	public int getSuccess() {
		return 0;
	}

	public int getError() {
		return -1;
	}

	public void requestIndex() {
		appHttpPageRequest.requestInit();
	}

	public void requestNext() {
		appHttpPageRequest.request();
	}

	public boolean hasMore() {
		return appHttpPageRequest.isEnd();
	}

	public void result(ReportJCDetail t) {
		ReportJCDetailActivity f = (ReportJCDetailActivity) getTarget();
		f.onLoadFinish(t);

	}

	/**
	 * The whole response object becomes one ReportJCDetail, whereas ReportJCListTask on the same
	 * API reads the result.exam_report array.
	 */
	public ReportJCDetail parse(JSONObject obj) throws AppPaserException {
		
		return new ReportJCDetail(obj);
	}

}
