/*
 * WebViewClient for CCBWebviewActivity that routes navigation through the activity's interceptors
 * and mirrors loading state into its fields. On page start it clears pageLoaded and shows the
 * progress bar. On page finish it sets pageLoaded and hides the bar. Both post an empty message to
 * the activity's handler.
 */
package com.symetor.pay.ccbwebview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;

@Instrumented
final class PageWebViewClient extends WebViewClient {
  final CCBWebviewActivity activity;
  
  PageWebViewClient(CCBWebviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (!activity.interceptUrl(url)) {
      view.loadUrl(url);
    }
    // Returning true tells the WebView that the client handled the URL: either an interceptor took
    // it or loadUrl was called just above. The WebView never follows the link by itself.
    return true;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    activity.pageLoaded = true;
    activity.progressBar.setVisibility(View.INVISIBLE);
    activity.handler.sendMessage(activity.handler.obtainMessage());
    super.onPageFinished(view, url);
    WebViewInstrumentation.webViewPageFinished(PageWebViewClient.class, view);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.pageLoaded = false;
    activity.progressBar.setVisibility(View.VISIBLE);
    activity.handler.sendMessage(activity.handler.obtainMessage());
  }
}
