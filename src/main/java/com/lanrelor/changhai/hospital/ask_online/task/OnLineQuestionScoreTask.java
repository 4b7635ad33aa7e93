/*
 * Sends a rating and comment for a consultation and returns the server's "ret_info" text to the
 * scoring screen. setParams fills the request created in the constructor, and a request method
 * sends it. result then forwards the parsed text to the target's onLoadFinish.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLineQuestionScoreTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public OnLineQuestionScoreTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.phone.mine.consule.comment");
    }

    public OnLineQuestionScoreTask setParams(int question_id, float score, String content) {
        // The question id travels as "target_id", and every rating sent through this task carries
        // "type" set to "1".
        appHttpPageRequest.add("target_id", question_id);
        // The score is passed on as the given float, with no range check here.
        appHttpPageRequest.add("score", score);
        appHttpPageRequest.add("content", content);
        appHttpPageRequest.add("type", "1");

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
        // Same request as requestIndex, since hasMore is always false.
        appHttpPageRequest.request();
    }

    @Override
    public void result(String result) {
        // The target must be an OnLineQuestionScoreActivity for this cast to succeed.
        OnLineQuestionScoreActivity f = (OnLineQuestionScoreActivity) getTarget();
        f.onLoadFinish(result);
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {

        // A missing "ret_info" yields an empty string.
        return obj.optString("ret_info");
    }

    @Override
    public boolean hasMore() {
        return false;
    }

}
