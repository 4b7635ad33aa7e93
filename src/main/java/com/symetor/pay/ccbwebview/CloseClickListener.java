/*
 * Handles a click on the title bar's close button: it records the click with CrashTrail, then
 * calls finish on the activity it was built with.
 */
package com.symetor.pay.ccbwebview;

import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

@Instrumented
final class CloseClickListener implements View.OnClickListener {
  final CCBWebviewActivity activity;
  
  CloseClickListener(CCBWebviewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    CrashTrail.getInstance().onClickEventEnter(v, CloseClickListener.class);
     activity.finish();
  }
}
