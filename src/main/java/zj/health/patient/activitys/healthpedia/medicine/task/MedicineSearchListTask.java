/*
 * Pages through api.drug.search results for a MedicineSearchFragment, sending a keyword parameter.
 * Rows come from each answer's list array as ListItemMedicineModel and reach the fragment through
 * onLoadFinish. setParams must run before requestIndex, because the keyword is on the request only
 * once it has been added.
 */
package zj.health.patient.activitys.healthpedia.medicine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.medicine.MedicineSearchFragment;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Searches the drugs by name.
 */
public class MedicineSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemMedicineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemMedicineModel>> appHttpPageRequest;

    public MedicineSearchListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemMedicineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.drug.search");
    }

    /**
     * The typed word; a new word replaces the old one before the next requestIndex.
     */
    public MedicineSearchListTask setParams(String keyword) {
        // The string is added exactly as given, with no trimming or null check here.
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
        // requestInit starts a fresh result set, and requestNext below asks for the following page
        // with request; the paging state lives in appHttpPageRequest.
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
    public void result(ArrayList<ListItemMedicineModel> t) {
        // The target must be a MedicineSearchFragment, or this cast throws ClassCastException.
        MedicineSearchFragment f = (MedicineSearchFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemMedicineModel> parse(JSONObject obj) throws AppPaserException {
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemMedicineModel.class);
    }
}
