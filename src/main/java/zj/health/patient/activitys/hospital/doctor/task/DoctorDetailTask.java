/*
 * Fetches one doctor's detail from api.doctor.detail with a single request and builds a
 * DoctorDetail from the answer's doctor object. The result goes to the DoctorDetailActivity given
 * as target. setClass must run before requestIndex so that the id parameter is on the request, and
 * the paging calls do nothing.
 */
package zj.health.patient.activitys.hospital.doctor.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;
import zj.health.patient.model.DoctorDetail;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one doctor's detail in a single request and hands it to the DoctorDetailActivity target.
 */
public class DoctorDetailTask extends RequestCallBackAdapter<DoctorDetail> implements ListPagerRequestListener {

    private AppHttpRequest<DoctorDetail> appHttpRequest;

    public DoctorDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<DoctorDetail>(activity, this);
        appHttpRequest.setApiName("api.doctor.detail");
    }

    public DoctorDetailTask setClass(long id) {
        appHttpRequest.add("id", id);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * A detail needs only one request, so there is no next page and hasMore reports false.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Casts the target to DoctorDetailActivity; any other target type throws ClassCastException.
     */
    @Override
    public void result(DoctorDetail t) {
        ((DoctorDetailActivity) getTarget()).onLoadFinish(t);
    }

    /**
     * The doctor object is taken with optJSONObject, which gives null when doctor is absent or is
     * not an object.
     */
    @Override
    public DoctorDetail parse(JSONObject obj) throws AppPaserException {
        return new DoctorDetail(obj.optJSONObject("doctor"));
    }
}
