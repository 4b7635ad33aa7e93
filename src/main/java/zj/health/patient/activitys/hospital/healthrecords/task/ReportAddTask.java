/*
 * Adds a report to the health record from the report detail screen. setClass supplies flow_id,
 * type and exam_id, and requestIndex sends them to the report add endpoint. result then returns
 * the response to ReportJYDetailActivity through onLoadAddFinish.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.report.ReportJYDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ReportAddTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    /**
     * The request can carry a file, but this class attaches none and sends only form fields.
     */
    private AppHttpFileRequest<String> appHttpPageRequest;

    public ReportAddTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.report.add");
    }

    public ReportAddTask setClass(String flow_id, String type, String exam_id) {
        appHttpPageRequest.add("flow_id", flow_id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("exam_id", exam_id);
        return this;
    }

    public int getSuccess() {
        return -1;
    }

    public int getError() {
        return -1;
    }

    public void requestIndex() {
        appHttpPageRequest.request();
    }

    /**
     * Nothing is paged, because hasMore is always false.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * The cast is unchecked, so a target other than ReportJYDetailActivity throws
     * ClassCastException.
     */
    public void result(String json) {
        ReportJYDetailActivity reportJYDetailActivity = (ReportJYDetailActivity) getTarget();
        reportJYDetailActivity.onLoadAddFinish(json);
    }

    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
