/*
 * Wraps a paged doctor-search request. The constructor fixes the API name and a hospital_id
 * parameter, and setParams adds the keyword. The ListPagerRequestListener methods let a pager load
 * the first page or fetch the next. Each response's "list" array is parsed into ListItemDoctor
 * objects, which are handed to the target through DoctorSearchFragment.onLoadFinish.
 */
package zj.health.patient.activitys.hospital.doctor.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.doctor.DoctorSearchFragment;
import zj.health.patient.model.ListItemDoctor;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class DoctorSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemDoctor>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemDoctor>> appHttpPageRequest;

    public DoctorSearchListTask(Activity activity, Object target) {
        super(activity, target);
        // The page request gets this task as its callback, so parse and result below run on the
        // responses it receives.
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDoctor>>(activity, this);
        appHttpPageRequest.setApiName("api.doctor.list.name");
        appHttpPageRequest.add("hospital_id", 2729l);
    }

    /**
     * Returns this so a caller can chain requestIndex right after setting the keyword.
     */
    public DoctorSearchListTask setParams(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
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
        // The pager calls this for the first load; it delegates to requestInit on the shared page
        // request, while requestNext uses request.
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // Passes the page request's isEnd flag through unchanged.
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemDoctor> listItemDoctors) {
        ((DoctorSearchFragment) getTarget()).onLoadFinish(listItemDoctors);
    }

    @Override
    public ArrayList<ListItemDoctor> parse(JSONObject jsonObject) throws AppPaserException {
        // optJSONArray yields null instead of throwing when "list" is absent or is not an array.
        JSONArray jsonArray = jsonObject.optJSONArray("list");

        ArrayList<ListItemDoctor> datas = new ArrayList<ListItemDoctor>();

        ParseUtil.parseList(datas, jsonArray, ListItemDoctor.class);

        return datas;
    }
}
