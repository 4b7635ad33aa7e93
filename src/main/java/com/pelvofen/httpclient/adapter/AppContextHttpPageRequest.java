/*
 * Paged POST request. Each getParams call stamps page_no and page_size into the JSON params and
 * then advances pageIndex, so successive requests walk through pages. getParse records the page
 * count reported by each response, and isEnd compares it with pageIndex to tell whether pages
 * remain. requestInit resets both counters and starts again from page 1, and requestMax does the
 * same with an unbounded page size.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;
import android.util.Log;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppContextHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AppContextHttpPageRequest<V> extends
		AbsAppContextHttpRequest<AppHttpResult, V> {

	private static final String TAG = "AppHttpPageRequest";

	private static final boolean DEBUG = HttpConstants.DEBUG;

	private String apiName;

	private JSONObject params;

	private int pageSize = 20;

	/**
	 * 1-based; once getParams has run it holds the next page to ask for, not the one just sent.
	 */
	private int pageIndex = 1;

	/**
	 * 0 means no response has been parsed since the last reset.
	 */
	private int pageCount = 0;

	public int resId;

	public AppContextHttpPageRequest(Context context,
			RequestCallback<V> requestCallback) {
		super(context, requestCallback);
	}

	/**
	 * params is created lazily, and keys added here persist across pages while page_no and
	 * page_size are overwritten on each request.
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

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	@Override
	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		// setApiName must be called before any request is sent.
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}

		if (params == null) {
			params = new JSONObject();
		}

		try {
			params.put("page_no", pageIndex);
			params.put("page_size", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The increment comes after the page is stamped: the first call sends page_no 1 and leaves
		// pageIndex at 2. Any extra getParams call therefore skips a page.
		pageIndex++;

		return client.getRequestParams(apiName, params, getSession());
	}

	@Override
	public boolean preRequest() {
		return true;
	}

	/**
	 * Trace: with no response yet (count 0, index 1) it returns false. After page 3 of 3 (index 4
	 * > 3) it returns true. If the server reports 0 pages after the first request, index 2 with
	 * count 0 also returns true.
	 */
	public boolean isEnd() {
		boolean ret = true;
		if (pageCount == 0) {
			if (pageIndex == 1) {
				ret = false;
			}
		} else {
			if (pageIndex <= pageCount) {
				ret = false;
			}
		}

		return ret;
	}

	public void requestMax() {
		// The enlarged size stays for later requests until setPageSize changes it.
		pageSize = Integer.MAX_VALUE;
		requestInit();
	}

	public void requestInit() {
		pageCount = 0;
		pageIndex = 1;
		request();
	}

	@Override
	public AppHttpResult getParse(String source) throws AppPaserException {
		AppHttpResult ret = new AppHttpResult(source);
		// Overwritten by every response, so isEnd always uses the latest count the server
		// reported.
		pageCount = ret.getPageCount();
		if (DEBUG) {
			Log.d(TAG, "pageCount: " + pageCount);
			Log.d(TAG, "pageIndex: " + pageIndex);
		}

		return ret;
	}

	@Override
	public String httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		return client._postString(JSONObjectInstrumentation.toString(getParams()));
	}

}
