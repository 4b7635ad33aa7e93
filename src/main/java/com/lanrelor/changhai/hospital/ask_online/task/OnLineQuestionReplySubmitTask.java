/*
 * Posts one reply to an online consultation, made of a question id, a type tag and its content. It
 * hands the server's "ret_info" text to the talking screen's submit callback. The constructor
 * fixes the API, setParams fills the three fields, and either request method sends them.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLineQuestionReplySubmitTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public OnLineQuestionReplySubmitTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.doctor.online.consule.reply");
    }

    public OnLineQuestionReplySubmitTask setParams(int qusetion_id, String type, String value) {
        // The id, type and value are sent unchanged as "id", "type" and "content". They must be
        // added before requestIndex or requestNext runs.
        appHttpPageRequest.add("id", qusetion_id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("content", value);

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
        // This repeats the single request, because hasMore is false and no further page exists.
        appHttpPageRequest.request();
    }

    @Override
    public void result(String result) {
        // The cast requires the target passed to the constructor to be a
        // UserAskOnlineTalkingActivity.
        UserAskOnlineTalkingActivity f = (UserAskOnlineTalkingActivity) getTarget();
        f.onQuestionSubmitFinish(result);
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {

        // optString gives "" if the reply lacks "ret_info".
        return obj.optString("ret_info");
    }

    @Override
    public boolean hasMore() {
        return false;
    }

}
