/*
 * Loads a patient's lab results from the labresult API through a paged request and logs Bonree
 * Statistics events for the first request, success and error. While parsing, it also saves the
 * response's flow_id to shared preferences. result passes the ReportJYListModel list to the
 * ReportJYListActivity target.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.model.ReportJYListModel;
import com.lanrelor.changhai.hospital.report.ReportJYListActivity;
import com.lanrelor.push.PushInit;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.SharedPresUtils;

public class ReportJYListTask extends
		RequestCallBackAdapter<ArrayList<ReportJYListModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ReportJYListModel>> appHttpPageRequest;

	public ReportJYListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ReportJYListModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.chyy.webservice.labresult");
	}

	/**
	 * Adds the device id, user_type 0 and the patient id; unlike the exam list task there is no
	 * name field. Call it before requestIndex.
	 */
	public ReportJYListTask setClass(String patient_id) {
		appHttpPageRequest
				.add("device", PushInit.getRealDriver(this.mActivity));
		appHttpPageRequest.add("user_type", 0);
		appHttpPageRequest.add("patient_id", patient_id);
		return this;
	}

	/**
	 * Uses the same event ids and CheckReport label as ReportJCListTask, and logs again on every
	 * call.
	 */
	public int getSuccess() {
		Statistics.onEvent("140102","CheckReport");
		return 0;
	}

	public int getError() {
		Statistics.onEvent("140103","CheckReport");
		return -1;
	}

	/**
	 * The start event is logged only for the first page, not in requestNext.
	 */
	public void requestIndex() {
		Statistics.onEvent("140101","CheckReport");
		appHttpPageRequest.requestInit();
	}

	public void requestNext() {
		appHttpPageRequest.request();
	}

	public boolean hasMore() {
		return appHttpPageRequest.isEnd();
	}

	public void result(ArrayList<ReportJYListModel> t) {
		ReportJYListActivity f = (ReportJYListActivity) getTarget();
		f.onLoadFinish(t);
	}

	public ArrayList<ReportJYListModel> parse(JSONObject obj)
			throws AppPaserException {
		ArrayList<ReportJYListModel> datas = new ArrayList<ReportJYListModel>();
		// Reads the array under list.lab_results. For example, {"list":{"lab_results":[a,b]}}
		// gives two models in array order.
		JSONArray list = obj.optJSONObject("list").optJSONArray("lab_results");
		// flow_id is read from the top level of the response and saved on every parse, so each
		// page overwrites the value stored by the previous one.
		String flow_id = obj.optString("flow_id");
		SharedPresUtils.saveFlowid(mActivity, flow_id);

		for (int i = 0; i < list.length(); i++) {
			datas.add(new ReportJYListModel(list.optJSONObject(i)));
		}
		return datas;
	}

}
