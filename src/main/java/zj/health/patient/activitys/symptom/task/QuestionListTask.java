/*
 * Fetches the question list for one symptom from api.check.find_symptom_question_list and hands
 * it, sorted, to a QuestionListActivity. The constructor keeps the activity as a Context, which
 * parse passes to ParseUtil.parseList. setParams adds the symptom id and the sex parameters before
 * requestIndex or requestNext runs. This object is the page request's callback: parse builds
 * ListItemQuestion items and orders them, and result passes them to the activity's onLoadFinish.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;
import android.content.Context;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.QuestionListActivity;
import zj.health.patient.model.ListItemQuestion;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;
import zj.health.patient.uitls.SharedPresUtils;

public class QuestionListTask extends
        RequestCallBackAdapter<ArrayList<ListItemQuestion>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemQuestion>> appHttpPageRequest;
    /**
     * Stored so parse can give the activity to ParseUtil.parseList as it builds each
     * ListItemQuestion.
     */
    Context context;

    public QuestionListTask(Activity activity, Object target) {
        super(activity, target);
        context = activity;
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemQuestion>>(
                activity, this);
        appHttpPageRequest.setApiName("api.check.find_symptom_question_list");

    }

    public QuestionListTask setParams(long id) {

        appHttpPageRequest.add("id", id);
        // A true sex preference sends sex "1" and sextoo "M"; false sends "2" and "F".
        appHttpPageRequest.add("sex", SharedPresUtils.getSymptomSex(mActivity) ? "1" : "2");
        appHttpPageRequest.add("sextoo", SharedPresUtils.getSymptomSex(mActivity) ? "M" : "F");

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

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemQuestion> t) {

        // The target must be a QuestionListActivity, or this cast throws ClassCastException.
        QuestionListActivity f = (QuestionListActivity) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemQuestion> parse(JSONObject obj) throws AppPaserException {
        JSONArray list = obj.optJSONArray("symptomQuestionList");
        ArrayList<ListItemQuestion> datas = new ArrayList<ListItemQuestion>();
        // This overload of parseList also takes the stored context, unlike the other tasks' calls.
        ParseUtil.parseList(datas, list, ListItemQuestion.class, context);
        // The sort uses ListItemQuestion's own compareTo, so the activity gets the questions in
        // that order, not in server order.
        Collections.sort(datas);
        return datas;
    }

}
