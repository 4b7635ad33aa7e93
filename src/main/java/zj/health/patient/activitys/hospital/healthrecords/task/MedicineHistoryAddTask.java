/*
 * Sends one medication record, and the same task serves both a new entry and an edit. The
 * constructor leaves the endpoint unset, so setAPI must be called with the endpoint name before
 * requestIndex. setClass supplies the eight fields. When the reply arrives, result calls back to
 * the add screen or the edit screen, depending on the target's type.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineAddActivity;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineEditActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class MedicineHistoryAddTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    /**
     * The add and edit uses share this request; only its API name differs between them.
     */
    private AppHttpRequest<String> appHttpPageRequest;

    public MedicineHistoryAddTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
    }

    /**
     * Must be called before requestIndex, because no other code in this class sets an API name.
     */
    public MedicineHistoryAddTask setAPI(String API) {
        appHttpPageRequest.setApiName(API);
        return this;
    }

    /**
     * All eight values are sent as strings, including medicine_id, and none is checked here before
     * it is added.
     */
    public MedicineHistoryAddTask setClass(String start_time, String end_time, String medicine_name, String medical_standard, String medicine_manner, String every_quantity, String medicine_frequency, String medicine_id) {
        appHttpPageRequest.add("start_time", start_time);
        appHttpPageRequest.add("end_time", end_time);
        appHttpPageRequest.add("medicine_name", medicine_name);
        appHttpPageRequest.add("medical_standard", medical_standard);
        appHttpPageRequest.add("medicine_manner", medicine_manner);
        appHttpPageRequest.add("every_quantity", every_quantity);
        appHttpPageRequest.add("medicine_frequency", medicine_frequency);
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
     * Left empty because hasMore is always false.
     */
    public void requestNext() {

    }

    public boolean hasMore() {
        return false;
    }

    /**
     * A TakeMedicineAddActivity gets onAddFinish. Every other target is cast to
     * TakeMedicineEditActivity, so any third type throws ClassCastException. Neither branch passes
     * the response on.
     */
    public void result(String json) {
        if (getTarget() instanceof TakeMedicineAddActivity) {
            TakeMedicineAddActivity takeMedicineAddActivity = (TakeMedicineAddActivity) getTarget();
            takeMedicineAddActivity.onAddFinish();
        } else {
            TakeMedicineEditActivity takeMedicineAddActivity = (TakeMedicineEditActivity) getTarget();
            takeMedicineAddActivity.onUpdateFinish();
        }
    }

    /**
     * Returns an empty string, and result does not use the response in either branch.
     */
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
