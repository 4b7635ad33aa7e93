/*
 * Deletes one medical history entry by its string medical_id and passes the raw response to
 * MedicalHistoryMainActivity. setClass must run before requestIndex so that the id is part of the
 * request.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class MedicalHistoryDeleteTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public MedicalHistoryDeleteTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.medical.delete");
    }

    public MedicalHistoryDeleteTask setClass(String medical_id) {
        appHttpPageRequest.add("medical_id", medical_id);
        return this;
    }

    /**
     * Both counters are fixed at -1.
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
     * The target must be a MedicalHistoryMainActivity; the cast is unchecked and throws
     * ClassCastException otherwise.
     */
    public void result(String json) {
        MedicalHistoryMainActivity medicalHistoryMainActivity = (MedicalHistoryMainActivity) getTarget();
        medicalHistoryMainActivity.onLoadDeleteFinish(json);

    }

    /**
     * Returns an empty string whatever the response holds.
     */
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
