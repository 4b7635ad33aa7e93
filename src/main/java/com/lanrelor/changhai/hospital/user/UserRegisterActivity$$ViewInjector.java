/*
 * Binds the six views of the registration screen into UserRegisterActivity and wires two clicks:
 * the verification-code button to getNum and the submit button to submit. Lookups run in order
 * through finder against source, and a missing id throws IllegalStateException. reset nulls the
 * same six fields afterwards.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class UserRegisterActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final UserRegisterActivity target, Object source) {
    View view;
    // This one lookup serves both the number field and the getNum click binding below.
    view = finder.findById(source, R.id.user_config_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_config_num
          + "' for field 'number' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // Assumes a Button under this id; another widget type raises ClassCastException.
      target.number = (Button) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_config_num
          + "' for method 'getNum' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A click is recorded with the activity class first, then target.getNum() checks the phone
      // and may show the image-code dialog.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            CrashTrail.getInstance().onClickEventEnter(p0, UserRegisterActivity.class);
            target.getNum();
          }
        });
    }
    // The phone input is stored in the field called name; the activity reads the phone number from
    // it.
    view = finder.findById(source, R.id.user_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_phone
          + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.name = (EditText) view;
    }
    view = finder.findById(source, R.id.user_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_pass
          + "' for field 'pass' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.pass = (EditText) view;
    }
    view = finder.findById(source, R.id.user_ver);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_ver
          + "' for field 'user_ver' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.user_ver = (EditText) view;
    }
    // The confirmation password is bound to the capitalised field Configpass, which the activity
    // compares with pass.
    view = finder.findById(source, R.id.user_config_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_config_pass
          + "' for field 'Configpass' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.Configpass = (EditText) view;
    }
    // As with the number button, this single lookup supplies both the submit field and its click
    // listener.
    view = finder.findById(source, R.id.user_register_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_register_submit
          + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submit = (Button) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_register_submit
          + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // Clicks go to target.submit(), which runs the phone, password and confirmation checks
      // before sending the registration.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            CrashTrail.getInstance().onClickEventEnter(p0, UserRegisterActivity.class);
            target.submit();
          }
        });
    }
  }

  /**
   * Nulls all six view fields. The click listeners set in inject stay attached to the views.
   */
  public static void reset(UserRegisterActivity target) {
    target.number = null;
    target.name = null;
    target.pass = null;
    target.user_ver = null;
    target.Configpass = null;
    target.submit = null;
  }
}
