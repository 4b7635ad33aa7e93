package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * What a request reports to: beforeRequest on the calling thread, then on the UI thread either
 * parse and result (with getSuccess) or getError, and finishRequest in both cases. The message
 * given to finishRequest has what 200 on success.
 */
public interface RequestCallback<V> {

	V parse(JSONObject params) throws AppPaserException;

	void result(V result);

	/**
	 * 0 shows nothing, -1 shows the server's message, any other value is a string resource shown.
	 */
	int getSuccess();

	/**
	 * Same values as getSuccess, for a failed request without a RequestToast.
	 */
	int getError();

	void beforeRequest();

	void finishRequest(Message msg);
}
