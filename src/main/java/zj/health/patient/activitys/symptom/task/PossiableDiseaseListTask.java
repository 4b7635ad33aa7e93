/*
 * Fetches possible diseases for chosen symptoms and question answers from the
 * api.check.check_possible_disease_android endpoint and passes each parsed page to a
 * PossiableDiseaseFragment. The constructor fixes the API name and adds sex and age from shared
 * preferences. setParams then adds the symptom and option id lists, and it must run before
 * requestIndex or requestNext starts a request. This object is handed to the page request as its
 * callback; parse turns a JSON reply into ListItemDiseaseModel items and result delivers them to
 * the target.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.PossiableDiseaseFragment;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.NumberUtils;
import zj.health.patient.uitls.ParseUtil;
import zj.health.patient.uitls.SharedPresUtils;

public class PossiableDiseaseListTask extends
		RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements
		ListPagerRequestListener {

	/**
	 * Holds the API name and every parameter added by the constructor and setParams; all requests
	 * go through it.
	 */
	private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

	public PossiableDiseaseListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(
				activity, this);
		appHttpPageRequest.setApiName("api.check.check_possible_disease_android");
        // A true stored sex becomes "M" and false becomes "F"; the preference is read only here,
        // at construction.
        if (SharedPresUtils.getSymptomSex(mActivity)) {
            appHttpPageRequest.add("sex", "M");
        } else {
            appHttpPageRequest.add("sex", "F");
        }
        appHttpPageRequest.add("age", NumberUtils.i(SharedPresUtils.getSymptomAge(mActivity)));

    }

    /**
     * Adds both id-list strings and returns this task so the call can be chained before a request
     * starts.
     */
    public PossiableDiseaseListTask setParams(String symptom_id_list, String question_option_id_list) {
        appHttpPageRequest.add("symptomIdList", symptom_id_list);
        appHttpPageRequest.add("questionOptionIdList", question_option_id_list);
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

	/**
	 * requestInit is used for the first page and request for each following page.
	 */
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
		return true;
	}

	@Override
	public void result(ArrayList<ListItemDiseaseModel> t) {
		// The target given to the constructor must be a PossiableDiseaseFragment, or this cast
		// throws ClassCastException.
		PossiableDiseaseFragment f = (PossiableDiseaseFragment) getTarget();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ListItemDiseaseModel> parse(JSONObject obj) throws AppPaserException {
		// optJSONArray returns null when possibleDiseaseList is missing or is not an array, and
		// that null is passed straight to ParseUtil.parseList.
		JSONArray list = obj.optJSONArray("possibleDiseaseList");
		ArrayList<ListItemDiseaseModel> datas = new ArrayList<ListItemDiseaseModel>();
        ParseUtil.parseList(datas,list, ListItemDiseaseModel.class);
        return datas;
	}

}
