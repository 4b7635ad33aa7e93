package com.pelvofen.httpclient.abs;

import android.app.Application;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.client.HttpClient;

/**
 * The application that requests run in: it owns the HttpClient, and getStringValue gives the
 * session sent with each request (null when there is none).
 */
public abstract class AbsHttpContext extends Application {

	public abstract HttpClient getHttpClient();

	public abstract RequestFail getRequestFail();

	public abstract String getStringValue();
}
