/*
 * Deletes one discomfort entry by discomfort_id and hands the raw response to UnwellMainActivity
 * through onLoadDeleteFinish. setClass must run before requestIndex, since the id is added to the
 * request created in the constructor.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class UnwellDeleteTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public UnwellDeleteTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.discomfort.delete");
    }

    public UnwellDeleteTask setClass(String discomfort_id) {
        appHttpPageRequest.add("discomfort_id", discomfort_id);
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
     * Left empty because hasMore is false, so there are no further pages.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * Works only with an UnwellMainActivity target, because the cast is unchecked.
     */
    public void result(String json) {
        UnwellMainActivity unwellMainActivity = (UnwellMainActivity) getTarget();
        unwellMainActivity.onLoadDeleteFinish(json);

    }

    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
