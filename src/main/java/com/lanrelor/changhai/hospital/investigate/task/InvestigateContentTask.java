/*
 * Loads the items of one feedback topic from api.chyy.feedback.topic.item.list and hands them to
 * an InvestigateContentActivity target. The constructor fixes the API name, setClass adds the
 * topic_id and topic_name parameters, and requestIndex or requestNext then sends the paged
 * request. The callback adapter routes the JSON reply through parse, and the resulting list
 * through result. parse flattens a two-level reply: each entry of list carries a topic_desc label
 * and a topic_desc_list of items, and each item becomes one model tagged with that label.
 */
package com.lanrelor.changhai.hospital.investigate.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity;
import com.lanrelor.changhai.hospital.model.InvestigateContentModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class InvestigateContentTask extends RequestCallBackAdapter<ArrayList<InvestigateContentModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<InvestigateContentModel>> appHttpPageRequest;

    public InvestigateContentTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<InvestigateContentModel>>(context, this);
        appHttpPageRequest.setApiName("api.chyy.feedback.topic.item.list");
    }

    /**
     * Parameters pile up on the shared request, so call this before requestIndex or requestNext;
     * it returns this so it can be chained after the constructor.
     */
    public InvestigateContentTask setClass(int topic_id,String topic_name) {
        appHttpPageRequest.add("topic_id", topic_id);
        appHttpPageRequest.add("topic_name", topic_name);
        return this;
    }

    @Override public int getSuccess() {
        return 0;
    }

    @Override public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        // The first load goes through requestMax, while later pages in requestNext go through
        // request.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }



    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<InvestigateContentModel> t) {
        // The target given to the constructor must be an InvestigateContentActivity, or this cast
        // throws ClassCastException.
        InvestigateContentActivity fragment = (InvestigateContentActivity) getTarget();
        fragment.onLoadFinish(t);
    }

    @Override
    public ArrayList<InvestigateContentModel> parse(JSONObject jsonObject) throws AppPaserException {
        ArrayList<InvestigateContentModel> datas = new ArrayList<InvestigateContentModel>();
        JSONArray list = jsonObject.optJSONArray("list");
        try {
        // Example: two groups holding 3 and 2 items give five models in order, and the first three
        // carry the first group's topic_desc as key.
        for(int i=0;i<list.length();i++){
            JSONArray topic_list = list.getJSONObject(i).getJSONArray("topic_desc_list");
            String key=list.getJSONObject(i).optString("topic_desc");
            for (int j=0;j<topic_list.length();j++){
                datas.add(new InvestigateContentModel(topic_list.getJSONObject(j),key));
            }
        }

        } catch (JSONException e) {
            // A malformed entry stops parsing at that point, and the models already added are
            // still returned.
            e.printStackTrace();
        }

        return datas;

    }
}
