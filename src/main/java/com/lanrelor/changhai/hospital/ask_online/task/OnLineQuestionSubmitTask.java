/*
 * Submits a new question to a chosen doctor, along with the signed-in user's id and any picture
 * URLs, and reports success or failure to the question submit screen. The constructor fixes the
 * API and replaces the failure toast with a call into the target. setParams fills the doctor,
 * text, user and numbered picture fields, and a request method sends them. On success, parse and
 * result deliver the "ret_info" text to onQuestionSubmitFinish.
 */
package com.lanrelor.changhai.hospital.ask_online.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.List;

import org.json.JSONObject;

import zj.health.patient.AppConfig;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class OnLineQuestionSubmitTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public OnLineQuestionSubmitTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.online.submit");
        // On failure the screen is notified instead of a toast being shown. The code argument is
        // dropped, and only the messages reach onQuestionSubmitFail.
        appHttpPageRequest.setFailToast(new RequestToast() {
            @Override
            public void show(Activity activity, int code, String ... messages) {
                // This cast, like the one in result, requires the target to be an
                // OnLineQuestionSubmitActivity.
                OnLineQuestionSubmitActivity f = (OnLineQuestionSubmitActivity) OnLineQuestionSubmitTask.this.getTarget();
                f.onQuestionSubmitFail(messages);
            }
        });
    }

    public OnLineQuestionSubmitTask setParams(int doctor_id, String content, List<String> url_list) {
        // The content is sent under the field name "question", not "content".
        appHttpPageRequest.add("doctor_id", doctor_id);
        appHttpPageRequest.add("question", content);
        // The signed-in user, kept in the settings under "user_name" at login.
        appHttpPageRequest.add("user_id", AppConfig.getInstance(mActivity).get("user_name"));
        // A null or empty list adds no picture fields.
        if(url_list != null && url_list.size() > 0) {
            // Fields are numbered from 1. For example, a list of three URLs becomes pic1, pic2 and
            // pic3, taken from indexes 0, 1 and 2.
            for(int i = 1; i < url_list.size() + 1; i++) {
                appHttpPageRequest.add("pic" + i, url_list.get(i - 1));
            }

        }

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
        // This sends the same request again, because hasMore reports no further pages.
        appHttpPageRequest.request();
    }

    @Override
    public void result(String result) {
        OnLineQuestionSubmitActivity f = (OnLineQuestionSubmitActivity) getTarget();
        f.onQuestionSubmitFinish(result);
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {

        // The result is an empty string when "ret_info" is missing.
        return obj.optString("ret_info");
    }

    @Override
    public boolean hasMore() {
        return false;
    }

}
