/*
 * Binds the talk-history screen's views: list_view goes into list_container, and
 * header_right_small gets a click listener that calls target.button(). Either id missing from the
 * layout throws IllegalStateException. reset only clears list_container, so the listener set on
 * the button stays attached.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class UserAskOnlineTalkingHistoryActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final UserAskOnlineTalkingHistoryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.list_view
        + "' for field 'list_container' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_container = (ListView)view;
    // The button is not stored in any field. Only its listener holds a reference to target.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.header_right_small
        + "' for method 'button' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The click is reported to CrashTrail before button() runs, so it is recorded even if
          // button() throws.
          CrashTrail.getInstance().onClickEventEnter(p0, UserAskOnlineTalkingHistoryActivity.class);
          target.button();
        }
      });
  }
  public static void reset(final UserAskOnlineTalkingHistoryActivity target) {
    target.list_container = null;
  }
}
