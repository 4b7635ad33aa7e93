/*
 * Sends one user feedback message to the server API "api.user.feedback". setClass adds the content
 * and contact parameters, and requestIndex then sends the request. The reply's body is ignored,
 * and result finishes the activity. Paging is unused: hasMore is false and requestNext does
 * nothing.
 */
package com.lanrelor.changhai.hospital.more.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class FeedBackTask extends RequestCallBackAdapter<String> implements
        ListPagerRequestListener {

    /**
     * One request object per task; parameters added by setClass stay on it until requestIndex
     * sends it.
     */
    private AppHttpRequest<String> appHttpPageRequest;

    public FeedBackTask(Activity context, Object callback) {
        super(context, callback);
        appHttpPageRequest = new AppHttpRequest<String>(
                context, this);
        appHttpPageRequest.setApiName("api.user.feedback");
    }

    public FeedBackTask setClass(String contact,String contact_way) {
        // The sent content is the user's text, followed by the more_feedback_way string, followed
        // by the app version; for example "Slow" becomes "Slow" plus that string plus mVersion.
        appHttpPageRequest.add("content",contact + AppContext.appContext().getString(R.string.more_feedback_way) + AppContext.mVersion);
        appHttpPageRequest.add("contact_way",contact_way);
        // Returns this so that the parameters can be set and the request sent in one chained call,
        // as FeedBackActivity does.
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.more_feedback_3;
    }

    @Override
    public int getError() {
        return -1;
    }


    @Override
    public boolean hasMore() {
        // There is only ever one page, so requestNext has nothing to fetch.
        return false;
    }

    @Override
    public String parse(JSONObject result) throws AppPaserException {

        // The reply's content is not used; every reply parses to an empty string.
        return "";
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public void result(String result) {
          // Closes the screen that started the task once the reply has been handled.
          mActivity.finish();

    }

}
