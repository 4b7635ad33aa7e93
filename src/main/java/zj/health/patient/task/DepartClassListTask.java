/*
 * Fetches one list of departments. setParams picks the API and its parameter, and requestIndex
 * sends the request. parse reads the response's "list" array, and result hands the models to the
 * DepartClassFragment target through onLoadFinish. setParams must run before requestIndex.
 */
package zj.health.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.fragment.DepartClassFragment;
import zj.health.patient.model.ListItemDepartModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads a list of departments in one request: type 1 the first-level classes of the
 * encyclopedia, type 2 the classes under one of them, type 3 the departments of a hospital.
 */
public class DepartClassListTask extends RequestCallBackAdapter<ArrayList<ListItemDepartModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<ListItemDepartModel>> appHttpRequest;

    public DepartClassListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArrayList<ListItemDepartModel>>(activity, this);
    }

    public DepartClassListTask setParams(int type, long id) {
        // Any type other than 3 takes the class branch. Type 2 with id 5 sends parent_id 5, type 1
        // with id 5 sends parent_id 0, and type 3 with id 12 sends hospital_id 12.
        if (type == 3) {
            appHttpRequest.setApiName("api.hospital.dept.list");
            appHttpRequest.add("hospital_id", id);
        } else {
            appHttpRequest.setApiName("api.disease.dept.list");
            appHttpRequest.add("parent_id", type == 1 ? 0 : id);
        }
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * Sends nothing, so only requestIndex loads data.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    /**
     * Casts the target, which must be a DepartClassFragment.
     */
    @Override
    public void result(ArrayList<ListItemDepartModel> list) {
        ((DepartClassFragment) getTarget()).onLoadFinish(list);
    }

    @Override
    public ArrayList<ListItemDepartModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when "list" is absent or is not an array.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemDepartModel.class);
    }
}
