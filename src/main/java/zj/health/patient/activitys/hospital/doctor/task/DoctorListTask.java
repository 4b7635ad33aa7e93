/*
 * Pages through api.doctor.list for a DoctorListFragment. Every request carries a fixed
 * hospital_id, set in the constructor, plus the dept_id given to setParams. Each answer's list
 * array is parsed into ListItemDoctor rows and handed to the fragment's onLoadFinish. The
 * fragment's pager drives requestIndex, requestNext and hasMore, and page state stays in the
 * AppHttpPageRequest.
 */
package zj.health.patient.activitys.hospital.doctor.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.doctor.DoctorListFragment;
import zj.health.patient.model.ListItemDoctor;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the doctors of one department and hands each parsed page to the
 * DoctorListFragment passed in as target.
 */
public class DoctorListTask extends RequestCallBackAdapter<ArrayList<ListItemDoctor>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemDoctor>> appHttpPageRequest;

    public DoctorListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDoctor>>(activity, this);
        appHttpPageRequest.setApiName("api.doctor.list");
        // Added once at construction, so it goes out with every page whatever setParams adds.
        appHttpPageRequest.add("hospital_id", 2729l);
    }

    /**
     * Call this before requestIndex so that dept_id is on the request from the first page.
     */
    public DoctorListTask setParams(long deptId) {
        appHttpPageRequest.add("dept_id", deptId);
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
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    /**
     * Throws ClassCastException unless the constructor's target is a DoctorListFragment.
     */
    @Override
    public void result(ArrayList<ListItemDoctor> listItemDoctors) {
        ((DoctorListFragment) getTarget()).onLoadFinish(listItemDoctors);
    }

    @Override
    public ArrayList<ListItemDoctor> parse(JSONObject jsonObject) throws AppPaserException {
        JSONArray jsonArray = jsonObject.optJSONArray("list");

        // The list is created here and passed into ParseUtil.parseList. The method returns this
        // same list, not parseList's own return value.
        ArrayList<ListItemDoctor> datas = new ArrayList<ListItemDoctor>();

        ParseUtil.parseList(datas, jsonArray, ListItemDoctor.class);

        return datas;
    }
}
