/*
 * Loads one assay's full-check detail for a DetailFragment. The constructor binds a single request
 * to the "api.fullcheck.detail" API, with this object as its callback. setClass adds the "id"
 * parameter, and requestIndex sends the request. parse turns the reply into title/text row pairs,
 * and result passes them to the target; with hasMore false, the detail loads as one page.
 */
package zj.health.patient.activitys.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.DetailFragment;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ListPagerRequestListener;

public class AssayDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    /**
     * Returns this so it can be chained after construction; it must be called before requestIndex
     * for the id to go out with the request.
     */
    public AssayDetailTask setClass(long id) {
        appHttpPageRequest.add("id", id);
        return this;
    }

    public AssayDetailTask(Activity activity, Object mTarget) {
        super(activity, mTarget);
        this.appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        this.appHttpPageRequest.setApiName("api.fullcheck.detail");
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
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArrayList<DetailModel> t) {
        // The target given to the constructor must be a DetailFragment, or this cast fails.
        DetailFragment f = (DetailFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject json) throws AppPaserException {
        JSONObject drug = json.optJSONObject("fullcheck");
        ArrayList<DetailModel> models = new ArrayList<DetailModel>();
        if (drug == null) {
            throw new AppPaserException("no fullcheck in the answer");
        }
        // Each call appends a title row and then a text row. A full reply gives six rows, in the
        // order description, reference, value; a missing key yields an empty text row.
        parse(R.string.assay_detail_item_description, drug, "item_description", models);
        parse(R.string.assay_detail_item_reference, drug, "item_reference", models);
        parse(R.string.assay_detail_item_item_value, drug, "item_value", models);
        return models;
    }

    // Adds a title entry followed by the text entry read from the given key
    private void parse(int resid, JSONObject json, String key, ArrayList<DetailModel> models) {
        // With no activity the title string cannot be loaded, so nothing is added; if every call
        // skips, parse returns an empty list.
        if (mActivity != null) {
            DetailModel model = new DetailModel();
            model.text = mActivity.getString(resid);
            models.add(model);
            model = new DetailModel();
            // The text row gets contentType 0 and type 1, while the title row keeps DetailModel's
            // defaults.
            model.contentType = 0;
            model.type = 1;
            model.text = json.optString(key);
            models.add(model);
        }
    }

}
