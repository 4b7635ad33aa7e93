/*
 * Loads the exam report results for one record id through a paged request and reports request
 * failures either as a dialog or as a toast. setClass adds the id, and requestIndex and
 * requestNext fetch pages. parse builds ReportJCListModel objects from the response's list array,
 * and result passes them to the ReportJCHistoryListFragment given as target.
 */
package com.lanrelor.changhai.hospital.report.task;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanrelor.changhai.hospital.model.ReportJCListModel;
import com.lanrelor.changhai.hospital.report.ReportJCHistoryListFragment;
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

public class ReportJCHistoryListTask extends RequestCallBackAdapter<ArrayList<ReportJCListModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ReportJCListModel>> appHttpPageRequest;

	/**
	 * The target must be a ReportJCHistoryListFragment, since result casts it; the constructor
	 * also installs the failure handler used for every request this task sends.
	 */
	public ReportJCHistoryListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ReportJCListModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.chyy.check.report.send.result.list0");
		// For error code 404 the first message string is shown in a report tip dialog, and its
		// button finishes the activity so the user leaves this screen. Any other code only shows a
		// toast. Both branches read arg2[0], so at least one message string is expected; with a
		// null activity nothing is shown.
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
	 * Sends the id as the only query field; set it before requestIndex.
	 */
	public ReportJCHistoryListTask setClass(long id) {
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

	public void result(ArrayList<ReportJCListModel> t) {
		ReportJCHistoryListFragment f = (ReportJCHistoryListFragment) getTarget();
		f.onLoadFinish(t);
	}

	/**
	 * The new list is passed to ParseUtil with the list array and the model class, and that same
	 * list object is returned. For example, {"list":[a,b]} should give two models in array order.
	 */
	public ArrayList<ReportJCListModel> parse(JSONObject obj)
			throws AppPaserException {
		JSONArray list = obj.optJSONArray("list");
		ArrayList<ReportJCListModel> datas = new ArrayList<ReportJCListModel>();
		ParseUtil.parseList(datas, list, ReportJCListModel.class);
		return datas;
	}

}
