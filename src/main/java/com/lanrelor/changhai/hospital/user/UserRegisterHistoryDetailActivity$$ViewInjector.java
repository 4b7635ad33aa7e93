/*
 * Wires the detail screen's cancel button to its cancle method. inject looks up the
 * register_cancel view in source, stops with an error if it is absent, and installs a click
 * listener on it. reset does nothing because no view fields are held.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class UserRegisterHistoryDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.user.UserRegisterHistoryDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_cancel);
    // A missing button is raised as an error instead of being skipped, because this binding is not
    // marked optional.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427628' for method 'cancle' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View clicked) {
          
                // Each click is reported to the crash-trail tracker before the activity's handler
                // runs.
                CrashTrail.getInstance().onClickEventEnter(clicked, UserRegisterHistoryDetailActivity.class);
                target.cancle();
        }
      });
  }

  public static void reset(com.lanrelor.changhai.hospital.user.UserRegisterHistoryDetailActivity target) {
  }
}
