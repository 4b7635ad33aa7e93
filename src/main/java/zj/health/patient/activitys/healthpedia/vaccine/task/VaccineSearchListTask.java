/*
 * Pages through api.bacterin.search for a VaccineSearchFragment, sending one keyword parameter.
 * Each answer's list array becomes ListItemVaccineModel rows, which are passed to the fragment's
 * onLoadFinish. setParams must run before requestIndex so that the keyword is on the request from
 * the first page.
 */
package zj.health.patient.activitys.healthpedia.vaccine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineSearchFragment;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Searches the vaccines by name.
 */
public class VaccineSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemVaccineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemVaccineModel>> appHttpPageRequest;

    public VaccineSearchListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.bacterin.search");
    }

    /**
     * The typed word; a new word replaces the old one before the next requestIndex.
     */
    public VaccineSearchListTask setParams(String keyword) {
        // The string is added as given, with no trimming or null check here.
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
        // requestInit starts the results over, and requestNext below continues with request; the
        // page state sits in appHttpPageRequest.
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

    @Override
    public void result(ArrayList<ListItemVaccineModel> t) {
        // Requires a VaccineSearchFragment target; any other type makes this cast throw
        // ClassCastException.
        VaccineSearchFragment f = (VaccineSearchFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemVaccineModel> parse(JSONObject obj) throws AppPaserException {
        // Only the answer's list array is parsed, and other fields in the answer are ignored.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemVaccineModel.class);
    }
}
