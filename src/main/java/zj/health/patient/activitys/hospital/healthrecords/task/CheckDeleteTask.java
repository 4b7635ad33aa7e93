/*
 * Sends a delete request for one exam report entry, keyed by examreport_user_id, and passes the
 * raw response back to CheckMainActivity. Call setClass before requestIndex, because the id goes
 * into the request built in the constructor.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.CheckMainActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class CheckDeleteTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public CheckDeleteTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.health.education.examreport.delete");
    }

    public CheckDeleteTask setClass(long examreport_user_id) {
        appHttpPageRequest.add("examreport_user_id", examreport_user_id);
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
     * Left empty because hasMore is always false, so nothing is paged.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * The cast is unchecked, so a target other than CheckMainActivity throws ClassCastException
     * here.
     */
    public void result(String json) {
        CheckMainActivity checkMainActivity = (CheckMainActivity) getTarget();
        checkMainActivity.onLoadDeleteFinish(json);

    }

    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
