/*
 * Stand-in for the Bonree APM agent's HTTP wrapper (an outside SDK that no registry serves): each
 * method does the wrapped call.
 */
package com.bonree.agent.android.instrumentation;

import java.io.IOException;
import java.net.URLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public final class HttpInstrumentation {

	private HttpInstrumentation() {
	}

	public static URLConnection openConnection(URLConnection connection) {
		return connection;
	}

	public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	public static HttpResponse execute(HttpClient client, HttpHost host, HttpRequest request) throws IOException {
		return client.execute(host, request);
	}
}
