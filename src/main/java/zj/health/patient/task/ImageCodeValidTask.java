/*
 * Sends the type, phone, uuid and entered verify_code to a verification API and, when the request
 * succeeds, calls start on a UserRegisterActivity target. The reply body is not read, so only the
 * request's success or failure matters. Call setClass before requestIndex so that all four
 * parameters are on the request.
 */
package zj.health.patient.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.user.UserRegisterActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class ImageCodeValidTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpRequest;

    public ImageCodeValidTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<String>(context, this);
        appHttpRequest.setApiName("api.chyy.valid.verify.code");
    }

    public ImageCodeValidTask setClass(String type,String phone,String uuid,String verify_code) {
        appHttpRequest.add("type", type);
        appHttpRequest.add("phone", phone);
        appHttpRequest.add("uuid", uuid);
        appHttpRequest.add("verify_code", verify_code);
        return this;
    }

    @Override
    public int getSuccess() {
        // On success this returns a string resource id, where ImageCodeRequestTask returns 0.
        return R.string.user_sms_msg;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void result(String model) {
        if (getTarget() instanceof UserRegisterActivity) {
            ((UserRegisterActivity) getTarget()).start();
        }
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        // The JSON body is ignored, and every successful reply yields an empty string.
        return "";
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
