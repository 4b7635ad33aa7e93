/*
 * Loads one hospital's detail through the API named api.hospital.detail and hands it to a
 * HospitalDetailActivity. The constructor builds the request with a fixed id parameter, and
 * requestIndex sends it. parse builds a HospitalDetail from the response's hospital object, and
 * result passes a HospitalDetail to the target. Paging is not used: requestNext does nothing and
 * hasMore is always false.
 */
package zj.health.patient.activitys.hospital.navigation.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.navigation.HospitalDetailActivity;
import zj.health.patient.model.HospitalDetail;
import zj.health.patient.ui.ListPagerRequestListener;

public class HospitalDetailTask extends RequestCallBackAdapter<HospitalDetail> implements ListPagerRequestListener {

    private AppHttpRequest<HospitalDetail> appHttpPageRequest;

    public HospitalDetailTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpRequest<HospitalDetail>(activity, this);
        appHttpPageRequest.setApiName("api.hospital.detail");
        appHttpPageRequest.add("id", 2729L);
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
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(HospitalDetail t) {
        // The target given to the constructor must be a HospitalDetailActivity, or this cast
        // throws ClassCastException.
        HospitalDetailActivity activity = (HospitalDetailActivity) getTarget();
        activity.onLoadFinish(t);
    }

    @Override
    public HospitalDetail parse(JSONObject obj) throws AppPaserException {
        // optJSONObject returns null when the key is missing or is not an object, so
        // HospitalDetail then receives null.
        JSONObject news = obj.optJSONObject("hospital");

        return new HospitalDetail(news);
    }
}
