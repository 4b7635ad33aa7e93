/*
 * Fetches the places of one kind around a point with one "api.hospital.perihery.list" request. The
 * coordinates go into the request when the task is built, and the kind is added by setParams.
 * requestIndex sends the request, and the list parsed from the "list" array is handed to the
 * target's onLoadFinish.
 */
package zj.health.patient.activitys.hospital.navigation.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.navigation.HospitalperiheryFragment;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the places of one kind around a point (flag 1 pharmacy, 2 hotel, 3 bank, 4 station) in a
 * single request and hands them to the HospitalperiheryFragment target.
 */
public class HospitalPeriheryListTask extends RequestCallBackAdapter<ArrayList<ListItemHospitalPeriheryModel>> implements ListPagerRequestListener {

    /**
     * One request object holds all parameters; add calls build up on it until requestIndex sends
     * it.
     */
    private AppHttpRequest<ArrayList<ListItemHospitalPeriheryModel>> appHttpRequest;

    /**
     * target must be a HospitalperiheryFragment, because result casts it to that type.
     */
    public HospitalPeriheryListTask(Activity activity, Object target, double longitude, double latitude) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArrayList<ListItemHospitalPeriheryModel>>(activity, this);
        appHttpRequest.setApiName("api.hospital.perihery.list");
        appHttpRequest.add("longitude", longitude);
        appHttpRequest.add("latitude", latitude);
    }

    /**
     * Returns this, so a call can be chained onto the constructor as the fragment's createLoader
     * does.
     */
    public HospitalPeriheryListTask setParams(int flag) {
        appHttpRequest.add("type", flag);
        return this;
    }

    /**
     * Code for a successful request; the fragment posts the same 0 in its load event.
     */
    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    /**
     * Sends the single request with every parameter added so far.
     */
    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return true;
    }

    /**
     * Hands the list to the fragment; a target of another type would throw ClassCastException
     * here.
     */
    @Override
    public void result(ArrayList<ListItemHospitalPeriheryModel> list) {
        ((HospitalperiheryFragment) getTarget()).onLoadFinish(list);
    }

    /**
     * optJSONArray gives null when "list" is missing, and parseList is called with null in place
     * of a list to fill.
     */
    @Override
    public ArrayList<ListItemHospitalPeriheryModel> parse(JSONObject obj) throws AppPaserException {
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemHospitalPeriheryModel.class);
    }
}
