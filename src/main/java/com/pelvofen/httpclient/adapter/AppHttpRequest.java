package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single request without files.
 */
@Instrumented
public class AppHttpRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {

	private String apiName;

	private JSONObject params;

	public AppHttpRequest(Activity context, RequestCallback<V> requestCallback) {
		super(context, requestCallback);
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public void add(String key, Object val) {
		if (params == null) {
			params = new JSONObject();
		}
		try {
			params.put(key, val);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}
		return client.getRequestParams(apiName, params, getSession());
	}

	@Override
	public boolean preRequest() {
		return true;
	}

	@Override
	public AppHttpResult getParse(String source) throws AppPaserException {
		return new AppHttpResult(source);
	}

	@Override
	public String httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		return client._postString(JSONObjectInstrumentation.toString(getParams()));
	}
}
