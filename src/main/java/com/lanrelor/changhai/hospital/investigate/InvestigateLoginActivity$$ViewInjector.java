/*
 * Binds the login screen's code input field and attaches click handlers to the submit and tip
 * views. Missing views throw IllegalStateException. Each click is logged with CrashTrail and then
 * passed to the activity's submit or tip method. Only the input field is stored on the activity;
 * the two clickable views are wired up but not kept.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

/**
 * Injector for com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity
 */
public class InvestigateLoginActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity target, Object source) {
    View view;
    // This numeric id matches R.id.user_code in the layout.
    view = finder.findById(source, 2131427530);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'user_code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.user_code = (EditText) view;
    // This is the same id value used for the content screen's submit button, because both layouts
    // use R.id.submit.
    view = finder.findById(source, 2131427355);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, InvestigateLoginActivity.class);
          target.submit(v);
        }
      });
    // This numeric id matches R.id.tip; the view is located but never cast, so it can be any View
    // type.
    view = finder.findById(source, 2131427531);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for method 'tip' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, InvestigateLoginActivity.class);
          target.tip(v);
        }
      });
  }

  /**
   * Only user_code is cleared; the listeners on the submit and tip views stay attached.
   */
  public static void reset(com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity target) {
    target.user_code = null;
  }
}
