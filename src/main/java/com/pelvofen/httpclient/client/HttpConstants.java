package com.pelvofen.httpclient.client;

public final class HttpConstants {

	public static final boolean DEBUG = false;

	private HttpConstants() {
	}
}
