/*
 * Uploads one file together with an id and a type to "api.zsht.yhwd.doctor.online.consule.reply".
 * It returns the response's "real_address" string to the screen that started the upload. setParams
 * must run before requestIndex. requestIndex and requestNext both send the same request, and
 * hasMore is always false. result checks the target's type: OnLineQuestionSubmitActivity and
 * UserAskOnlineTalkingActivity each get onPhotoSubmitFinish, and any other target gets no
 * callback.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLinePhotoReplySubmitTask extends RequestCallBackAdapter<String>
        implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpPageRequest;

    public OnLinePhotoReplySubmitTask(Activity activity, Object target) {
        super(activity, target);
        // A file request with this task as its callback, so the upload's response comes back
        // through parse and result.
        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.doctor.online.consule.reply");
    }

    /**
     * Adds the id and type as form values and the file as the upload body; all three must be set
     * before the request is sent.
     */
    public OnLinePhotoReplySubmitTask setParams(File filepath, int id, String type) {
        appHttpPageRequest.add("id", id);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.addFile(filepath);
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
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(String result) {
        // The type test is done on mTarget, while the cast is applied to getTarget(); the branch
        // that matches decides which activity's onPhotoSubmitFinish is called.
        if (mTarget instanceof OnLineQuestionSubmitActivity) {
            OnLineQuestionSubmitActivity activity = (OnLineQuestionSubmitActivity) getTarget();
            activity.onPhotoSubmitFinish(result);
        } else if (mTarget instanceof UserAskOnlineTalkingActivity) {
            UserAskOnlineTalkingActivity
                    activity = (UserAskOnlineTalkingActivity) getTarget();
            activity.onPhotoSubmitFinish(result);
        }
    }

    @Override
    public String parse(JSONObject response) throws AppPaserException {
        // optString gives an empty string rather than null when "real_address" is missing, so
        // result always receives a non-null String.
        return response.optString("real_address");
    }
}
