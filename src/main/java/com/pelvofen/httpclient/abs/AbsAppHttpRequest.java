package com.pelvofen.httpclient.abs;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpResult;

/**
 * A request made from a screen: its RequestToast gets that activity.
 */
public abstract class AbsAppHttpRequest<T extends AppHttpResult, V> extends AbsAppContextHttpRequest<T, V> {

	public AbsAppHttpRequest(Activity activity, RequestCallback<V> callback) {
		super(activity, callback);
	}
}
