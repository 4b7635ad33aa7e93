package com.symetor.pay.ccbwebview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Told after each back or forward move and on each page start and finish: back and forward are
 * enabled only while the page history allows them.
 */
final class NavigationHandler extends Handler {
  private final CCBWebviewActivity activity;

  NavigationHandler(CCBWebviewActivity activity) {
    super(Looper.getMainLooper());
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (activity.webView == null) {
      return;
    }
    activity.backButton.setEnabled(activity.webView.canGoBack());
    activity.forwardButton.setEnabled(activity.webView.canGoForward());
  }
}
