/*
 * Closes an online consultation by id and reports the server's "ret_info" text to the talking
 * screen. setParams puts the question id into the request the constructor built. requestIndex or
 * requestNext sends the request, and result passes the parsed text to the target's close callback.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLineQuestionFinishTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public OnLineQuestionFinishTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.online.consule.close");
    }

    public OnLineQuestionFinishTask setParams(int question_id) {
        // The id goes out as the field "id". This call must come before the request is sent.
        appHttpPageRequest.add("id", question_id);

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
        // This sends the same single request as requestIndex, because hasMore reports no further
        // pages.
        appHttpPageRequest.request();
    }

    @Override
    public void result(String result) {
        // The target given to the constructor must be a UserAskOnlineTalkingActivity, or this cast
        // throws ClassCastException.
        UserAskOnlineTalkingActivity f = (UserAskOnlineTalkingActivity) getTarget();
        f.onQuestionCloseFinish(result);
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {

        // An empty string comes back when the reply lacks "ret_info".
        return obj.optString("ret_info");
    }

    @Override
    public boolean hasMore() {
        return false;
    }

}
