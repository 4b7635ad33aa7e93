/*
 * Sends a user's satisfaction answers to api.chyy.feedback.user and passes the server's ret_info
 * text to an InvestigateContentActivity target. setParams turns the answer list into one JSON
 * array parameter, and requestIndex or requestNext then sends a single request with no paging.
 * Once a reply is parsed, result records an analytics event for this task before notifying the
 * target.
 */
package com.lanrelor.changhai.hospital.investigate.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity;
import com.lanrelor.changhai.hospital.model.InvestigateContentSubmitModel;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class InvestigateSubmitTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public InvestigateSubmitTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpRequest<String>(context, this);
        appHttpPageRequest.setApiName("api.chyy.feedback.user");
    }

    /**
     * Each answer becomes one object with item_id taken from id and satisfaction_id taken from
     * score. For example, answers (5, 1) and (6, 3) give
     * [{item_id:5,satisfaction_id:1},{item_id:6,satisfaction_id:3}], sent as the single list
     * parameter.
     */
    public InvestigateSubmitTask setParams(List<InvestigateContentSubmitModel> list) {
        JSONArray jsonArray= new JSONArray();
        for (int i=0;i<list.size();i++){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("item_id",list.get(i).id);
                jsonObject.put("satisfaction_id",list.get(i).score);

            } catch (JSONException e) {
                // If a put fails, the partly filled object is still appended, which keeps one
                // array entry per answer.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);

        }
        appHttpPageRequest.add("list",jsonArray);

        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void result(String t) {
        // Analytics is logged with the hosting activity before the target callback runs.
        Analytics.onEvent(mActivity, this);
        // The target must be an InvestigateContentActivity, the same class that receives
        // InvestigateContentTask results.
        InvestigateContentActivity fragment = (InvestigateContentActivity) getTarget();
        fragment.onLoadFinish(t);
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return jsonObject.optString("ret_info");
    }
}
