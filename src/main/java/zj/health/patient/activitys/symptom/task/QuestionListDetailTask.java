/*
 * Loads the answer options for one symptom question and stores them on that question, then
 * refreshes the ViewPager of the QuestionListActivity that shows the questions. The constructor
 * shows the activity's loading view and fixes the API name. setParams adds the question id and the
 * sex parameters. result stores the parsed options on the target ListItemQuestion, hides the
 * loading view and re-sets the pager adapter so the new options appear. The activity must be a
 * QuestionListActivity and the target a ListItemQuestion, or the casts fail.
 */
package zj.health.patient.activitys.symptom.task;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.QuestionListActivity;
import zj.health.patient.model.ListItemQuestion;
import zj.health.patient.model.ListItemQuestionItem;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;
import zj.health.patient.uitls.SharedPresUtils;

public class QuestionListDetailTask extends
        RequestCallBackAdapter<ArrayList<ListItemQuestionItem>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemQuestionItem>> appHttpPageRequest;
    /**
     * Kept so result can reach the activity's loading view and pager after the reply arrives.
     */
    private Activity context;


    public QuestionListDetailTask(Activity activity, Object target) {
        super(activity, target);
        context = activity;
        ((QuestionListActivity) activity).viewpage_loading.setVisibility(View.VISIBLE);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemQuestionItem>>(
                activity, this);
        appHttpPageRequest.setApiName("api.check.find_symptom_question_option_list_by_sex");

    }

    public QuestionListDetailTask setParams(long id) {
        appHttpPageRequest.add("id", id);
        // Both values come from the same preference: true gives sex "1" and sextoo "M", and false
        // gives "2" and "F".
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
    public void result(ArrayList<ListItemQuestionItem> t) {
        // The question object passed as target receives the option list directly in its items
        // field.
        ListItemQuestion f = (ListItemQuestion) getTarget();
        f.items = t;
        ((QuestionListActivity) context).viewpage_loading.setVisibility(View.GONE);
        // Setting the pager's current adapter again makes the ViewPager drop and rebuild its
        // pages, so the page for this question shows the new items.
        PagerAdapter adapter = ((QuestionListActivity) context).pager.getAdapter();
        ((QuestionListActivity) context).pager.setAdapter(adapter);
    }

    @Override
    public ArrayList<ListItemQuestionItem> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when symptomQuestionOptionList is absent, and that null reaches
        // ParseUtil.parseList unchanged.
        JSONArray list = obj.optJSONArray("symptomQuestionOptionList");
        ArrayList<ListItemQuestionItem> datas = new ArrayList<ListItemQuestionItem>();
        ParseUtil.parseList(datas, list, ListItemQuestionItem.class);
        return datas;
    }

}
