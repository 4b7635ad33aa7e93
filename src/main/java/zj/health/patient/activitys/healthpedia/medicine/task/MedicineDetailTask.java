/*
 * Loads one drug's details from the api.drug.detail endpoint and turns the response into a flat
 * list of title and body rows for a DetailFragment. setClass must be called to add the id
 * parameter before requestIndex sends the request. parse reads the response's "drug" object field
 * by field, and result hands the finished list to the target, which must be a DetailFragment.
 * There is a single page: requestNext does nothing and hasMore is always false.
 */
package zj.health.patient.activitys.healthpedia.medicine.task;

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

public class MedicineDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

    public MedicineDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        appHttpPageRequest.setApiName("api.drug.detail");
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MedicineDetailTask setClass(long id) {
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
    public void result(ArrayList<DetailModel> data) {
        DetailFragment f = (DetailFragment)getTarget();
        f.onLoadFinish(data);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject response) throws AppPaserException {
        // A response without a "drug" object fails parsing with AppPaserException rather than
        // producing an empty list.
        JSONObject json = response.optJSONObject("drug");
        if (json == null) {
            throw new AppPaserException("no drug in the answer");
        }
        ArrayList<DetailModel> data = new ArrayList<DetailModel>();
        parse(R.string.medicine_detail_name, json, "name", data);
        parse(R.string.medicine_detail_forensic_classification, json, "forensic_classification", data);
        parse(R.string.medicine_detail_component, json, "component", data);
        parse(R.string.medicine_detail_dosage, json, "dosage", data);
        parse(R.string.medicine_detail_indication, json, "indication", data);
        parse(R.string.medicine_detail_contraindications, json, "contraindications", data);
        parse(R.string.medicine_detail_precautions, json, "precautions", data);
        parse(R.string.medicine_detail_adverse_reactions, json, "adverse_reactions", data);
        return data;
    }

    /**
     * Appends two rows per field: a title row holding the localized label with the default type,
     * then a body row with type 1 holding the field's text. optString turns an absent key into an
     * empty string. The eight calls in parse therefore give sixteen rows, or none at all when
     * mActivity is null.
     */
    private void parse(int titleId, JSONObject json, String key, ArrayList<DetailModel> data) {
        if (mActivity != null) {
            DetailModel title = new DetailModel();
            title.text = mActivity.getString(titleId);
            data.add(title);
            DetailModel body = new DetailModel();
            body.type = 1;
            body.text = json.optString(key);
            data.add(body);
        }
    }
}
