/*
 * Loads the symptoms listed for one body part from api.check.find_symptom_list and hands each
 * parsed page to a PossibleSymptomFragment. Sex and age come from shared preferences in the
 * constructor. setParams adds the body-part id and must be called before requestIndex or
 * requestNext. This object is the page request's callback: parse builds
 * ListItemPossibleSymptomModel items from the humanBodySymptomList array and result forwards them
 * to the target.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.PossibleSymptomFragment;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.NumberUtils;
import zj.health.patient.uitls.ParseUtil;
import zj.health.patient.uitls.SharedPresUtils;

public class PossibleSymptomListTask extends
        RequestCallBackAdapter<ArrayList<ListItemPossibleSymptomModel>>
        implements ListPagerRequestListener {

    /**
     * Carries the API name, the sex and age parameters and humanBodyId; it also holds the paging
     * state that hasMore reads.
     */
    private AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>> appHttpPageRequest;

    public PossibleSymptomListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>>(
                activity, this);
        appHttpPageRequest.setApiName("api.check.find_symptom_list");
        // The stored sex flag maps true to "M" and false to "F"; it is read once, when the task is
        // built.
        if (SharedPresUtils.getSymptomSex(mActivity)) {
            appHttpPageRequest.add("sex", "M");
        } else {
            appHttpPageRequest.add("sex", "F");
        }
        // Age is read from shared preferences and passed through NumberUtils.i before it is added.
        appHttpPageRequest.add("age", NumberUtils.i(SharedPresUtils.getSymptomAge(mActivity)));

    }

    /**
     * Adds the id as humanBodyId and returns this task so it can be chained straight into a
     * request.
     */
    public PossibleSymptomListTask setParams(long id) {

        appHttpPageRequest.add("humanBodyId", id);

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

    /**
     * This task keeps no paging state of its own and only reports the page request's isEnd value.
     */
    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemPossibleSymptomModel> t) {
        // The constructor's target must be a PossibleSymptomFragment, or the cast throws
        // ClassCastException.
        PossibleSymptomFragment f = (PossibleSymptomFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemPossibleSymptomModel> parse(JSONObject obj) throws AppPaserException {
        // A missing or non-array humanBodySymptomList yields null from optJSONArray, and that null
        // is passed on to parseList unchanged.
        JSONArray list = obj.optJSONArray("humanBodySymptomList");
        ArrayList<ListItemPossibleSymptomModel> datas = new ArrayList<ListItemPossibleSymptomModel>();
        ParseUtil.parseList(datas, list, ListItemPossibleSymptomModel.class);
        return datas;
    }

}
