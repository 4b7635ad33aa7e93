/*
 * Collects an API name, parameters, a parse step and a success value on one AppHttpRequest, then
 * sends it. The request calls back into this adapter, which parses the answer and hands the result
 * on to the activity. The calls before requestIndex only set state, so api, param, ok and setParse
 * may come in any order, but all of them must come before requestIndex.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Builds a single request in place: new RequestBuilder(activity).api(...).param(...)
 * .setParse("params", Model.class).requestIndex(). The parsed object goes to the activity's
 * onLoadFinish; ok sets what a success shows (see RequestCallback.getSuccess).
 */
public class RequestBuilder extends RequestCallBackAdapter<Object> {

    /**
     * Reads the result out of the answer.
     */
    public interface RequestParse {
        Object parse(JSONObject obj);
    }

    private final AppHttpRequest<Object> request;

    private RequestParse parse;

    private int success;

    public RequestBuilder(Activity activity) {
        super(activity, activity);
        // The request gets this object as its callback, so the getSuccess, parse and result
        // methods below are what it uses when the answer comes.
        request = new AppHttpRequest<Object>(activity, this);
    }

    public RequestBuilder api(String apiName) {
        request.setApiName(apiName);
        return this;
    }

    public RequestBuilder param(String key, Object value) {
        request.add(key, value);
        return this;
    }

    public RequestBuilder ok(int success) {
        this.success = success;
        return this;
    }

    public RequestBuilder setParse(final String key, final Class<?> cls) {
        return setParse(new RequestParse() {
            @Override
            public Object parse(JSONObject obj) {
                return ParseUtil.parse(obj.optJSONObject(key), cls);
            }
        });
    }

    public RequestBuilder setParse(RequestParse parse) {
        this.parse = parse;
        return this;
    }

    public void requestIndex() {
        request.request();
    }

    @Override
    public int getSuccess() {
        // 0 unless ok was called.
        return success;
    }

    @Override
    public Object parse(JSONObject obj) throws AppPaserException {
        // Without setParse the result is null, and result passes that null on as it is.
        return parse == null ? null : parse.parse(obj);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void result(Object result) {
        if (mTarget instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<Object>) mTarget).onLoadFinish(result);
        }
    }
}
