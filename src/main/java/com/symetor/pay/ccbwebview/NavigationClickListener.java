/*
 * Handles the back, forward and refresh buttons of CCBWebviewActivity by their view ids 1, 2 and
 * 3. Back and forward act only when the WebView has history in that direction, and then post an
 * empty message to the activity's handler. Refresh reloads a finished page or stops one that is
 * still loading, based on pageLoaded.
 */
package com.symetor.pay.ccbwebview;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class NavigationClickListener implements View.OnClickListener {
  final CCBWebviewActivity activity;

  NavigationClickListener(CCBWebviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    CrashTrail.getInstance().onClickEventEnter(v, NavigationClickListener.class);
    // Any other id matches no case, so apart from the CrashTrail record the click does nothing.
    switch (v.getId()) {
    case 1:
      if (activity.webView.canGoBack()) {
        activity.webView.goBack();
        activity.handler.sendMessage(activity.handler.obtainMessage());
      }
      break;
    case 2:
      if (activity.webView.canGoForward()) {
        activity.webView.goForward();
        activity.handler.sendMessage(activity.handler.obtainMessage());
      }
      break;
    case 3:
      if (activity.pageLoaded) {
        activity.webView.reload();
      } else {
        activity.webView.stopLoading();
      }
      break;
    }
  }
}
