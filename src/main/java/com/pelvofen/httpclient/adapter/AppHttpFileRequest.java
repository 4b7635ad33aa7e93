/*
 * Upload request that combines JSON params with a queued list of Files. getParams adds a
 * file_count matching the queue and builds the request params through the client. httpRequest
 * sends those params and the file list together through _postFile.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AppHttpFileRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {

	private String apiName;

	private JSONObject params;

	/**
	 * Replaced rather than cleared by cleanFile; it starts empty, so a request with no files sends
	 * no file_count unless params already had one.
	 */
	private ArrayList<File> files = new ArrayList<File>();

	public AppHttpFileRequest(Activity context, RequestCallback<V> requestCallback) {
		super(context, requestCallback);
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}

	/**
	 * params is created lazily and its keys persist across repeated sends of this request.
	 */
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

	public void addFile(File file) {
		files.add(file);
	}

	public void cleanFile() {
		files = new ArrayList<File>();
	}

	/**
	 * An index at or past the size returns false, but a negative index still throws from
	 * ArrayList.remove. A removed null entry also returns false.
	 */
	public boolean remove(int index) {
		return index < files.size() ? files.remove(index) != null : false;
	}

	/**
	 * Removes only the first entry equal to the given file.
	 */
	public boolean remove(File file) {
		return file == null ? false : files.remove(file);
	}

	@Override
	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}

		if (params == null) {
			params = new JSONObject();
		}

		// file_count is added when files are queued, or reset to the list's size when an earlier
		// request or the caller left one; it must match the list passed to _postFile.
		if ((files != null && !files.isEmpty()) || params.has("file_count")) {
			try {
				// E.g. with two queued files this writes 2. After cleanFile, a leftover file_count
				// is reset to 0.
				params.put("file_count", files == null ? 0 : files.size());
			} catch (JSONException e) {
				e.printStackTrace();

			}
		}

		return client.getRequestParams(apiName, params, getSession());
	}

	@Override
	public boolean preRequest() {
		return true;
	}

	@Override
	public AppHttpResult getParse(String source) throws AppPaserException {
		// No paging state is kept here; the response body is just wrapped.
		return new AppHttpResult(source);
	}

	@Override
	public String httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		String p;

		// building the request parameters is serialized on the shared client lock
		synchronized (HttpClient.mLock) {
			p = JSONObjectInstrumentation.toString(getParams());
		}
		// The upload runs outside the lock, using the same files list that was counted in
		// getParams.
		return client._postFile(p, files);
	}

}
