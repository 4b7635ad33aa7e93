package com.symetor.pay.ccbwebview;

import android.content.Context;
import android.webkit.WebView;

/**
 * What an interceptor's doIntercept gets: the page's context, the intercepted url and the WebView.
 */
public final class InterceptRequest {
  private Context context;
  private String url;
  private WebView webView;

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public WebView getWebView() {
    return webView;
  }

  public void setWebView(WebView webView) {
    this.webView = webView;
  }
}
