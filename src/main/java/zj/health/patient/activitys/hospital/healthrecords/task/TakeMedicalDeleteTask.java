/*
 * Deletes one medication record by medicine_id and reports the raw response to
 * TakeMedicineMainActivity through onLoadDeleteFinish. The constructor fixes the endpoint,
 * setClass adds the id, and requestIndex sends. This order is needed because the id must be in the
 * request before it goes out.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineMainActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class TakeMedicalDeleteTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public TakeMedicalDeleteTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.medicine.delete");
    }

    public TakeMedicalDeleteTask setClass(String medicine_id) {
        appHttpPageRequest.add("medicine_id", medicine_id);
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
     * Left empty because hasMore always answers false.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * Only a TakeMedicineMainActivity target works; the unchecked cast throws for any other type.
     */
    public void result(String json) {
        TakeMedicineMainActivity takeMedicineMainActivity = (TakeMedicineMainActivity) getTarget();
        takeMedicineMainActivity.onLoadDeleteFinish(json);

    }

    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }

}
