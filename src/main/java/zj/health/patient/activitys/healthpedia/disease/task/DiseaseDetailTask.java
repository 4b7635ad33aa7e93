/*
 * Loads one disease's detail for `DetailFragment`. The constructor prepares a request to
 * `api.disease.find_disease`, `setClass` adds the id, and `requestIndex` sends it. `parse` turns
 * the JSON answer into a flat list of alternating title and content rows, and `result` hands that
 * list to the target fragment's `onLoadFinish`. There is a single page, so `hasMore` reports
 * false.
 */
package zj.health.patient.activitys.healthpedia.disease.task;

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

public class DiseaseDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements
		ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public DiseaseDetailTask(Activity activity, Object context) {
        super(activity, context);

        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        appHttpPageRequest.setApiName("api.disease.find_disease");
    }

    /**
     * Returns `this` so the id can be chained after construction. Call it before `requestIndex` so
     * the request includes the id.
     */
    public DiseaseDetailTask setClass(long id) {
        appHttpPageRequest.add("id", id);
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
        // The cast assumes the target object given to the constructor is a `DetailFragment`; any
        // other target fails here with `ClassCastException`.
        DetailFragment f = (DetailFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject obj) throws AppPaserException {
        // An answer with no `disease` object is treated as a parse failure, not as an empty
        // detail.
        JSONObject drug = obj.optJSONObject("disease");
        if (drug == null) {
            throw new AppPaserException("no disease in the answer");
        }

        ArrayList<DetailModel> models = new ArrayList<DetailModel>();

        // Nine sections in fixed order give up to 18 rows, a title followed by its content.
        // `className` is read from the top-level object; every other field is read from the
        // `disease` object.
        parse(R.string.disease_detail_introduction, drug, "introduction", models);
        parse(R.string.disease_detail_class_name, obj, "className", models);
        parse(R.string.disease_detail_reason_description, drug, "reasonDescription", models);
        parse(R.string.disease_detail_symptom_description, drug, "symptomDescription", models);
        parse(R.string.disease_detail_checking, drug, "checking", models);
        parse(R.string.disease_detail_diagnosis, drug, "diagnosis", models);
        parse(R.string.disease_detail_prevention, drug, "prevention", models);
        parse(R.string.disease_detail_concurrent, drug, "concurrent", models);
        parse(R.string.disease_detail_treatment, drug, "treatment", models);


        return models;
    }

    // Adds a title row followed by a content row (type 1) for the given key.
    private void parse(int resid, JSONObject obj, String key, ArrayList<DetailModel> models) {
        // When `mActivity` is null nothing is appended, so the list can come back empty. Title
        // rows keep `DetailModel`'s default type, while content rows use type 1. `optString`
        // yields an empty string for a missing key, so a missing field still adds a title and an
        // empty content row.
        if(mActivity != null) {
            DetailModel model = new DetailModel();
            model.text = mActivity.getString(resid);
            models.add(model);

            DetailModel model1 = new DetailModel();
            model1.type = 1;
            model1.text = obj.optString(key);
            models.add(model1);
        }
    }

}
