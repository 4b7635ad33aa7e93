/*
 * Fetches the detail rows of one lab test, keyed by test number, in a single non-paged
 * AppHttpRequest. It passes them to a ReportJYHistoryListActivity through onLoadDetailFinish.
 * requestIndex sends the only request, requestNext does nothing and hasMore always returns false.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.model.ReportJYDetailModel;
import com.lanrelor.changhai.hospital.report.ReportJYHistoryListActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ReportJYDetailTask extends
		RequestCallBackAdapter<ArrayList<ReportJYDetailModel>> implements
		ListPagerRequestListener {

	private AppHttpRequest<ArrayList<ReportJYDetailModel>> appHttpPageRequest;

	public ReportJYDetailTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<ArrayList<ReportJYDetailModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.chyy.assay.report.detail0");
	}

	private static final String TEST_NO = "test_no";

	/**
	 * Stores the id under the test_no key; call it before requestIndex.
	 */
	public ReportJYDetailTask setClass(String id) {
		appHttpPageRequest.add(TEST_NO, id);
		return this;
	}

	public int getSuccess() {
		return 0;
	}

	public int getError() {
		return -1;
	}

	public void requestIndex() {
		appHttpPageRequest.request();
	}

	public void requestNext() {
	}

	public boolean hasMore() {
		return false;
	}

	/**
	 * The target must be a ReportJYHistoryListActivity, the same type the history list task
	 * targets, but these rows go to onLoadDetailFinish, not onLoadFinish.
	 */
	public void result(ArrayList<ReportJYDetailModel> t) {
		ReportJYHistoryListActivity f = (ReportJYHistoryListActivity) getTarget();
		f.onLoadDetailFinish(t);
	}

	/**
	 * Passes null as the list argument, so the result is whatever list ParseUtil returns, unlike
	 * the history tasks that supply and return their own list.
	 */
	public ArrayList<ReportJYDetailModel> parse(JSONObject obj)
			throws AppPaserException {
		JSONArray news = obj.optJSONArray("list");
		return ParseUtil.parseList(null, news, ReportJYDetailModel.class);
	}
}
