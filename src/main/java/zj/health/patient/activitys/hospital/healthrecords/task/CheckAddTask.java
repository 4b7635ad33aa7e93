/*
 * Submits an exam report record to the endpoint set in the constructor and hands the outcome to
 * whichever screen started the task. A caller builds the task, fills parameters through the
 * chained setters, and can attach a JSON array of report data and one file. It then calls
 * requestIndex to send. Every setter writes into the one request object made in the constructor,
 * so all of them must run before requestIndex. The paging methods required by
 * ListPagerRequestListener return fixed values, and nothing is paged.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.report.ReportJYDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckType2AddActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class CheckAddTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    /**
     * One request per task instance; it can carry a file, so a picture can go out with the form
     * fields.
     */
    private AppHttpFileRequest<String> appHttpPageRequest;

    public CheckAddTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.health.education.examreport.submit");
    }

    /**
     * This overload takes a string id and a description; the long-id overload below sends no
     * examreport_desrc.
     */
    public CheckAddTask setClass(String examreport_id, String type, String examreport_time, String examreport_desrc) {
        appHttpPageRequest.add("examreport_id", examreport_id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("examreport_time", examreport_time);
        appHttpPageRequest.add("examreport_desrc", examreport_desrc);

        return this;
    }

    public CheckAddTask setClass(long examreport_id, String type, String examreport_time) {
        appHttpPageRequest.add("examreport_id", examreport_id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("examreport_time", examreport_time);

        return this;
    }

    public CheckAddTask setJsonArray(JSONArray examreport_data) {

        appHttpPageRequest.add("examreport_data", examreport_data);

        return this;
    }

    /**
     * Sends file_count as 1 together with the single file passed in.
     */
    public CheckAddTask setFile(File files) {

        appHttpPageRequest.add("file_count", 1);
        appHttpPageRequest.addFile(files);

        return this;
    }

    /**
     * Both getSuccess and getError return -1; this task keeps no counters.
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

    /**
     * Left empty because hasMore is always false, so only requestIndex sends anything.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * The first check stands alone, while the next two form an if/else-if chain. A target that
     * matches none of the three types gets no callback, and the response is dropped.
     */
    public void result(String json) {
        if (getTarget() instanceof CheckType1AddActivity) {
            CheckType1AddActivity checkType1AddActivity = (CheckType1AddActivity) getTarget();
            checkType1AddActivity.onLoadAddFinish(json);
        }

        if (getTarget() instanceof CheckType2AddActivity) {
            CheckType2AddActivity checkType2AddActivity = (CheckType2AddActivity) getTarget();
            checkType2AddActivity.onLoadAddFinish(json);
        } else if (getTarget() instanceof ReportJYDetailActivity) {
            ReportJYDetailActivity reportJYDetailActivity = (ReportJYDetailActivity) getTarget();
            reportJYDetailActivity.onLoadAddFinish(json);
        }
    }

    /**
     * Ignores the response object and returns an empty string.
     */
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
