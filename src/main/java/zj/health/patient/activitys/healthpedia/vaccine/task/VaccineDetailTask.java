/*
 * Builds the detail view for one vaccine as a flat list of label and value rows. A caller sets the
 * vaccine id with setClass and then calls requestIndex, which sends one request under the
 * api.bacterin.detail name. Each response goes through parse, which reads the "bacterin" object,
 * and then through result, which passes the rows to the DetailFragment given as the target.
 * hasMore returns false and requestNext does nothing, so the listener never loads a second page.
 */
package zj.health.patient.activitys.healthpedia.vaccine.task;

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

public class VaccineDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    /**
     * Holds the request built in the constructor; setClass adds its parameter to it and
     * requestIndex sends it.
     */
    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public VaccineDetailTask(Activity pActivity, Object pTarget) {
        super(pActivity, pTarget);
        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(pActivity, this);
        appHttpPageRequest.setApiName("api.bacterin.detail");

    }

    /**
     * Adds the vaccine id as the "id" parameter, so it must be called before requestIndex. It
     * returns this so the calls can be chained.
     */
    public VaccineDetailTask setClass(long id) {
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
    public void result(ArrayList<DetailModel> models) {

        DetailFragment f = (DetailFragment) getTarget();
        f.onLoadFinish(models);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject result) throws AppPaserException {
        JSONObject drug = result.optJSONObject("bacterin");
        if (drug == null) {
            throw new AppPaserException("no bacterin in the answer");
        }

        ArrayList<DetailModel> models = new ArrayList<DetailModel>();
        parse(R.string.vaccine_name, drug, "name", models);
        parse(R.string.vaccine_bacterin_alphabet, drug, "bacterin_alphabet", models);
        parse(R.string.vaccine_prophylaxis_disease, drug, "prophylaxis_disease", models);
        parse(R.string.vaccine_inoculation_position, drug, "inoculation_position", models);
        parse(R.string.vaccine_inoculation_way, drug, "inoculation_way", models);
        parse(R.string.vaccine_inoculation_count, drug, "inoculation_count", models);
        parse(R.string.vaccine_inoculation_dosage_count, drug, "inoculation_dosage_count", models);
        parse(R.string.vaccine_memo, drug, "memo", models);
        return models;
    }

    /**
     * Adds a label row with the localized string for resid, then a value row with type and
     * contentType set to 1. optString gives an empty string for a missing key, so a field the
     * server leaves out still adds both rows with an empty value. When mActivity is null, nothing
     * is added and parse returns fewer rows.
     */
    private void parse(int resid, JSONObject obj, String key, ArrayList<DetailModel> models) {
        if (mActivity != null) {
            DetailModel model = new DetailModel();
            model.text = mActivity.getString(resid);
            models.add(model);

            model = new DetailModel();
            model.type = 1;
            model.contentType = 1;
            model.text = obj.optString(key);
            models.add(model);
        }
    }
}
