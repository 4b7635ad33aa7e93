/*
 * Pages through api.drug.class.list for a MedicineClassListFragment, sending class_id and
 * relation_id. Each answer's list array becomes ListItemMedicineModel rows, which are passed to
 * the fragment's onLoadFinish. The fragment drives the task through requestIndex, requestNext and
 * hasMore, and the page state stays inside the AppHttpPageRequest.
 */
package zj.health.patient.activitys.healthpedia.medicine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.medicine.MedicineClassListFragment;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * One level of the drug classes: the classes (flag 1) and drugs under class_id.
 */
public class MedicineClassListTask extends RequestCallBackAdapter<ArrayList<ListItemMedicineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemMedicineModel>> appHttpPageRequest;

    public MedicineClassListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemMedicineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.drug.class.list");
    }

    /**
     * The fragment passes 0 for both ids at the top level; call this before the first requestIndex
     * so the ids go out with every page.
     */
    public MedicineClassListTask setParams(long class_id, long relation_id) {
        appHttpPageRequest.add("class_id", class_id);
        appHttpPageRequest.add("relation_id", relation_id);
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
        // Starts the list over with requestInit, while requestNext continues with request; the
        // task keeps no page number of its own.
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
        // The cast requires the constructor's target to be a MedicineClassListFragment.
        MedicineClassListFragment f = (MedicineClassListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemMedicineModel> parse(JSONObject obj) throws AppPaserException {
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemMedicineModel.class);
    }
}
