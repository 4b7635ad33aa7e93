/*
 * Uploads files through a file request and gives the returned "path" to the screen that started
 * the upload. The constructor builds the request and sets its API name. setParams attaches a file,
 * and requestIndex or requestNext sends the request. parse reads "path" from the JSON reply, and
 * result passes the text to whichever of the two supported activity types is the target.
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

public class OnLinePhotoSubmitTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpPageRequest;

    public OnLinePhotoSubmitTask(Activity activity, Object target) {
        super(activity, target);
        // This task is handed to the request as its listener, which ties its parse and result
        // methods to this upload.
        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.file.upload");
    }

    /**
     * Attaches the file to the request, so it must run before requestIndex or requestNext. Because
     * it returns this, the call can be chained straight into a request call.
     */
    public OnLinePhotoSubmitTask setParams(File file) {
        appHttpPageRequest.addFile(file);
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
        // This sends the same request as requestIndex, because hasMore is false and there is never
        // a second page.
        appHttpPageRequest.request();
    }

    @Override
    public void result(String result) {
        // The target's type picks which callback runs. A target of any other type is not notified
        // at all.
        if(mTarget instanceof OnLineQuestionSubmitActivity) {
            OnLineQuestionSubmitActivity f = (OnLineQuestionSubmitActivity) getTarget();
            f.onPhotoSubmitFinish(result);
        } else if(mTarget instanceof UserAskOnlineTalkingActivity) {
            UserAskOnlineTalkingActivity f = (UserAskOnlineTalkingActivity) getTarget();
            f.onPhotoSubmitFinish(result);
        }

    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {

        // optString gives an empty string when the reply has no "path" key.
        return obj.optString("path");
    }

    @Override
    public boolean hasMore() {
        return false;
    }

}
