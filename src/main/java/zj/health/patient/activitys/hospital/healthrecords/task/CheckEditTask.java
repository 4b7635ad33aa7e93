/*
 * Updates an existing exam report entry. setClass puts the entry id, type and time into the
 * request, setJsonArray adds the report data, and setFile can attach one file; all of these come
 * before requestIndex sends them. The response goes back to CheckType2EditActivity through
 * onLoadEditFinish.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.CheckType2EditActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class CheckEditTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpPageRequest;

    public CheckEditTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.health.education.examreport.update");
    }

    /**
     * Unlike CheckAddTask, the id and type are ints here, and the id is sent under
     * examreport_user_id rather than examreport_id.
     */
    public CheckEditTask setClass(int examreport_user_id, int type, String examreport_time) {
        appHttpPageRequest.add("examreport_user_id", examreport_user_id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("examreport_time", examreport_time);
        return this;
    }

    public CheckEditTask setJsonArray(JSONArray examreport_data) {

        appHttpPageRequest.add("examreport_data", examreport_data);

        return this;
    }

    /**
     * Sends file_count as 1 alongside the single attached file.
     */
    public CheckEditTask setFile(File files) {

        appHttpPageRequest.add("file_count", 1);
        appHttpPageRequest.addFile(files);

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
     * Left empty because hasMore is always false, so no second page is ever asked for.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * The cast is unchecked, so any other target type throws ClassCastException.
     */
    public void result(String json) {
        CheckType2EditActivity checkType2EditActivity = (CheckType2EditActivity) getTarget();
        checkType2EditActivity.onLoadEditFinish(json);
    }

    /**
     * Returns an empty string without reading the response.
     */
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
