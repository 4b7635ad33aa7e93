/*
 * Fetches diseases page by page, filtered by one id under a key chosen by the caller, and delivers
 * each page to whatever target listens for it. setParams adds the key and id, requestIndex begins
 * through requestInit, and requestNext continues through request. parse builds
 * ListItemDiseaseModel items from the "list" array, and result passes them to onLoadFinish.
 */
package zj.health.patient.activitys.healthpedia.disease.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Lists the diseases of a body part (body_id) or of a department (dept_id).
 */
public class DiseaseListTask extends RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements ListPagerRequestListener {

    /**
     * Built in the constructor with this task as its callback; it carries the filter key and the
     * paging.
     */
    private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

    public DiseaseListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
        appHttpPageRequest.setApiName("api.disease.list");
    }

    /**
     * key is the parameter name, "body_id" or "dept_id" in the two list fragments, and id is its
     * value.
     */
    public DiseaseListTask setParams(String key, long id) {
        appHttpPageRequest.add(key, id);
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
     * Unlike the other tasks, result casts to OnLoadingDialogListener rather than to one fragment
     * class, so any target implementing it can receive the list. A target that does not implement
     * it throws ClassCastException. The type argument is erased at run time, which is why the
     * unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<ListItemDiseaseModel> t) {
        ((OnLoadingDialogListener<ArrayList<ListItemDiseaseModel>>) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemDiseaseModel> parse(JSONObject obj) throws AppPaserException {
        // Only the "list" array of the answer becomes ListItemDiseaseModel items.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemDiseaseModel.class);
    }
}
