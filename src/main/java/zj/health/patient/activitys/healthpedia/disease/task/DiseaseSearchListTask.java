/*
 * Searches diseases by keyword page by page and hands each page to a DiseaseSearchFragment.
 * setParams adds the keyword, requestIndex begins through requestInit, and requestNext fetches the
 * next page through request. Each answer's "list" array is parsed into ListItemDiseaseModel items,
 * and result passes them on to onLoadFinish.
 */
package zj.health.patient.activitys.healthpedia.disease.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.disease.DiseaseSearchFragment;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Searches the diseases by name.
 */
public class DiseaseSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements ListPagerRequestListener {

    /**
     * Created once with this task as its callback; it holds the keyword and the paging for the
     * search.
     */
    private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

    public DiseaseSearchListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
        appHttpPageRequest.setApiName("api.disease.search");
    }

    /**
     * The typed word; a new word replaces the old one before the next requestIndex.
     */
    public DiseaseSearchListTask setParams(String keyword) {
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
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // Returns the page request's isEnd value unchanged.
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemDiseaseModel> t) {
        // The target must be a DiseaseSearchFragment, or this cast throws ClassCastException.
        DiseaseSearchFragment f = (DiseaseSearchFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemDiseaseModel> parse(JSONObject obj) throws AppPaserException {
        // Items come from the "list" array only; no other part of the answer is read.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemDiseaseModel.class);
    }
}
