/*
 * Loads a patient's exam report list from the examreport API through a paged request and records
 * Bonree Statistics events for the first request, success and error. setClass adds the query
 * fields and requestIndex and requestNext send requests. parse turns result.exam_report into
 * ReportJCListModel objects, and result passes the list to the ReportJCListFragment target.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changhai.hospital.model.ReportJCListModel;
import com.lanrelor.changhai.hospital.report.ReportJCListFragment;
import com.lanrelor.push.PushInit;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ReportJCListTask extends
		RequestCallBackAdapter<ArrayList<ReportJCListModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ReportJCListModel>> appHttpPageRequest;

	public ReportJCListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ReportJCListModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.chyy.webservice.examreport");
	}

	/**
	 * Sends the same fields as ReportJCDetailTask: device id, user_type 0, patient id and name.
	 * Call it before requestIndex.
	 */
	public ReportJCListTask setClass(String patient_id, String name) {
		appHttpPageRequest
				.add("device", PushInit.getRealDriver(this.mActivity));
		appHttpPageRequest.add("user_type", 0);
		appHttpPageRequest.add("patient_id", patient_id);
		appHttpPageRequest.add("name", name);
		return this;
	}

	/**
	 * An analytics event is logged every time this is called, so extra calls record extra success
	 * events.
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
	 * The start event is logged only here, so later pages fetched through requestNext add no start
	 * events.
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

	public void result(ArrayList<ReportJCListModel> t) {
		ReportJCListFragment f = (ReportJCListFragment) getTarget();
		f.onLoadFinish(t);
	}

	/**
	 * Expects the array under result.exam_report, with each element built into its own model. For
	 * example, {"result":{"exam_report":[x,y,z]}} yields three models in the same order.
	 */
	public ArrayList<ReportJCListModel> parse(JSONObject obj)
			throws AppPaserException {
		ArrayList<ReportJCListModel> datas = new ArrayList<ReportJCListModel>();
		JSONArray list = obj.optJSONObject("result").optJSONArray("exam_report");
		for (int i = 0; i < list.length(); i++) {
			datas.add(new ReportJCListModel(list.optJSONObject(i)));
		}
		return datas;
	}

}
