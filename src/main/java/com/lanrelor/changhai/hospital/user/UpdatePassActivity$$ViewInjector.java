/*
 * Binds UpdatePassActivity's three password fields and its submit button by id through the Finder.
 * Submit clicks report to CrashTrail before calling target.submit(). Any missing view throws
 * IllegalStateException naming the field, so the layout must hold all four ids. reset nulls the
 * four fields and leaves the click listener set.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class UpdatePassActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listener captures it and calls back into the
   * activity on each tap.
   */
  public static void inject(Views.Finder finder, final UpdatePassActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_old_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427704' for field 'oldPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.oldPass = (EditText) view;
    view = finder.findById(source, R.id.user_new_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427705' for field 'newPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.newPass = (EditText) view;
    view = finder.findById(source, R.id.user_config_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427706' for field 'configPass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.configPass = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				CrashTrail.getInstance().onClickEventEnter(clickedView, UpdatePassActivity.class); target.submit();
        }
      });
  }

  /**
   * Once reset runs, submit and the text fields are null, so the activity's watcher and onResume
   * would fail until inject runs again.
   */
  public static void reset(UpdatePassActivity target) {
    target.oldPass = null;
    target.newPass = null;
    target.configPass = null;
    target.submit = null;
  }
}
