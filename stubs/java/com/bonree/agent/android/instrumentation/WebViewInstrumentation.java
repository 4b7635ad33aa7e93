/*
 * Stand-in for the Bonree APM agent's WebView wrapper (an outside SDK that no registry serves):
 * it sets the client it is handed; the page-finished report records nothing.
 */
package com.bonree.agent.android.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewInstrumentation {

	private WebViewInstrumentation() {
	}

	public static void setsetWebViewClient(WebView view, WebViewClient client) {
		view.setWebViewClient(client);
	}

	public static void webViewPageFinished(Object source, WebView view) {
	}
}
