/*
 * Removes one report by its int report_id and passes the raw response to
 * UserReportHistoryListActivity through onLoadDeleteFinish. The id must be set with setClass
 * before requestIndex sends the request built in the constructor.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryListActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class ReportDeleteTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {


    private AppHttpRequest<String> appHttpPageRequest;

    public ReportDeleteTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.report.delete");
    }

    public ReportDeleteTask setClass(int report_id) {
        appHttpPageRequest.add("report_id", report_id);
        return this;
    }

    /**
     * Returns a fixed -1; no success or error count is kept.
     */
    public int getSuccess() {
        return -1;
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
     * The cast is unchecked, so the task works only when it was created for
     * UserReportHistoryListActivity.
     */
    public void result(String json) {
        UserReportHistoryListActivity userReportHistoryListActivity = (UserReportHistoryListActivity) getTarget();
        userReportHistoryListActivity.onLoadDeleteFinish(json);

    }

    /**
     * Returns an empty string and reads nothing from the response.
     */
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
