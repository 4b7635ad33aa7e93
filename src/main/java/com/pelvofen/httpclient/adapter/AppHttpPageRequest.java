package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;

/**
 * A paged request made from a screen: page_no and page_size are sent with the params, and isEnd
 * tells when the last page has come.
 */
public class AppHttpPageRequest<V> extends AppContextHttpPageRequest<V> {

	public AppHttpPageRequest(Activity activity, RequestCallback<V> requestCallback) {
		super(activity, requestCallback);
	}
}
