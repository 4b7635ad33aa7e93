/*
 * Test context that builds one HttpClient bound to itself and supplies it, while the
 * request-failure handler and string value are both null.
 */
package com.pelvofen.httpclient.test;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

public class TestAppContext extends AbsHttpContext {

	HttpClient httpClient;

	@Override
	public void onCreate() {
		super.onCreate();
		// Created after the superclass setup; getHttpClient returns null until onCreate has run.
		httpClient = new HttpClient(this);
	}
	
	@Override
	final public HttpClient getHttpClient() {
		return httpClient;
	}

	@Override
	final public RequestFail getRequestFail() {
		return null;
	}

	@Override
	final public String getStringValue() {
		return null;
	}

}
