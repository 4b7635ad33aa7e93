/*
 * Adds one medical history entry. setClass loads time, name, detail and type into the request,
 * which the constructor points at the medical add endpoint, and requestIndex sends it. When result
 * runs, MedicalHistoryAddActivity is told through onLoadFinish.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryAddActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class MedicalHistoryAddTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public MedicalHistoryAddTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.medical.add");
    }

    public MedicalHistoryAddTask setClass(String medical_time, String medical_name, String medical_detail, String type) {
        appHttpPageRequest.add("medical_time", medical_time);
        appHttpPageRequest.add("medical_name", medical_name);
        appHttpPageRequest.add("medical_detail", medical_detail);
        appHttpPageRequest.add("type", type);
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
     * Left empty because hasMore is false, so paging never asks for more.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * The response text is discarded and null is passed on, so the screen learns only that the
     * call finished, not what the server sent. The cast is unchecked and throws for other target
     * types.
     */
    public void result(String json) {
        MedicalHistoryAddActivity medicalHistoryAddActivity = (MedicalHistoryAddActivity) getTarget();
        medicalHistoryAddActivity.onLoadFinish(null);
    }

    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
