/*
 * Fetches the carousel picture list from the server, stores it and announces on the event bus that
 * it has arrived. The constructor builds one AppHttpRequest with this object as its callback, the
 * API name and a fixed client_type parameter. requestIndex sends that request. parse takes the
 * "list" array from the response, and result hands the array to HomePageConfig.store and then
 * posts a SuccessEvent. The paging members do nothing: requestNext is empty and hasMore is always
 * false, so only a single page is ever requested.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.os.Message;

import com.lanrelor.changhai.hospital.event.SuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.HomePageConfig;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class HeaderPiclTask extends RequestCallBackAdapter<JSONArray> implements ListPagerRequestListener {
    /**
     * Built once in the constructor and reused by every requestIndex call, so each call sends the
     * same API name and parameters.
     */
    private AppHttpRequest<JSONArray> appHttpPageRequest;
    public HeaderPiclTask(Activity activity,Object target) {
        super(activity,target);
        appHttpPageRequest = new AppHttpRequest<>(activity,this);
        appHttpPageRequest.setApiName("api.chyy.carousel.picture.list");
        appHttpPageRequest.add("client_type", "7");
    }

    @Override
    public int getError() {
        return 0;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public void beforeRequest() {

    }

    @Override
    public void finishRequest(Message destination) {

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
    public void result(JSONArray array) {
        HomePageConfig.store(mActivity, array);
        BusProvider.getInstance().post(new SuccessEvent());
    }

    @Override
    public JSONArray parse(JSONObject jsonObject) throws AppPaserException {
        // optJSONArray returns null when "list" is missing or is not an array, so result can
        // receive null.
        return jsonObject.optJSONArray("list");
    }

}
