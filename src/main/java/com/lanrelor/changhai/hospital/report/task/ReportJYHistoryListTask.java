/*
 * Loads the lab report results for one record id from the assay result API through a paged
 * request, with a failure handler that shows a dialog or a toast. setClass adds the id, and
 * requestIndex and requestNext fetch pages. parse converts the response's list array into
 * ReportJYListModel objects, and result delivers them to the ReportJYHistoryListActivity target.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanrelor.changhai.hospital.model.ReportJYListModel;
import com.lanrelor.changhai.hospital.report.ReportJYHistoryListActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;

public class ReportJYHistoryListTask extends RequestCallBackAdapter<ArrayList<ReportJYListModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ReportJYListModel>> appHttpPageRequest;

	/**
	 * The target must be a ReportJYHistoryListActivity, because result casts it; the failure
	 * handler installed here applies to every page request.
	 */
	public ReportJYHistoryListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ReportJYListModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.chyy.assay.report.send.result.list0");
		// An error code of 404 opens a report tip dialog with the first message, and clicking it
		// finishes the activity. Other codes only show a toast. Both paths index arg2[0], so a
		// message must be supplied, and a null activity suppresses all feedback.
		appHttpPageRequest.setFailToast(new RequestToast() {

			@Override
			public void show(final Activity activity, int error_code,String... arg2) {
				if (activity != null) {
					if (error_code == 404) {
						UIHelper.reportTip(activity, arg2[0],new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								activity.finish();
								
							}
						}).show();
					} else {
						Toaster.show(activity, arg2[0]);
					}
				}
			}

		});
	}

	/**
	 * The id is the only query field; add it before requestIndex.
	 */
	public ReportJYHistoryListTask setClass(long id) {
		appHttpPageRequest.add("id", id);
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

	public void result(ArrayList<ReportJYListModel> t) {
		ReportJYHistoryListActivity f = (ReportJYHistoryListActivity) getTarget();
		f.onLoadFinish(t);
	}

	/**
	 * ParseUtil receives the fresh list, the list array and the model class, and the method
	 * returns that same list. For example, {"list":[a,b,c]} should produce three models.
	 */
	public ArrayList<ReportJYListModel> parse(JSONObject obj)
			throws AppPaserException {
		JSONArray list = obj.optJSONArray("list");
		ArrayList<ReportJYListModel> datas = new ArrayList<ReportJYListModel>();
		ParseUtil.parseList(datas, list, ReportJYListModel.class);
		return datas;
	}

}
