/*
 * Pages through api.drug.top.list for a MedicineTopListFragment, sending only class_id. The
 * fragment sets class_id to 0 for the ranking overview and to a ranking's id for that ranking's
 * drugs. Each answer's list array is parsed into ListItemMedicineModel rows and passed to
 * onLoadFinish.
 */
package zj.health.patient.activitys.healthpedia.medicine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.medicine.MedicineTopListFragment;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * The drug rankings: with class_id 0 the ranking lists, otherwise the drugs of one, best first.
 */
public class MedicineTopListTask extends RequestCallBackAdapter<ArrayList<ListItemMedicineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemMedicineModel>> appHttpPageRequest;

    public MedicineTopListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemMedicineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.drug.top.list");
    }

    /**
     * Call this before requestIndex; the parameter is attached to the request object that every
     * page shares.
     */
    public MedicineTopListTask setParams(long class_id) {
        appHttpPageRequest.add("class_id", class_id);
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
        // The first-page and next-page calls differ only in requestInit versus request, and no
        // page number is kept in this class.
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
        // Throws ClassCastException unless the target is a MedicineTopListFragment.
        MedicineTopListFragment f = (MedicineTopListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemMedicineModel> parse(JSONObject obj) throws AppPaserException {
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemMedicineModel.class);
    }
}
