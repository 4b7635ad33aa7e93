/*
 * Binds the views of the user-info edit screen into UpdateUserInfoActivity and wires its two click
 * handlers, while reset clears the bound fields again. inject looks up each id through finder
 * against source, in a fixed order. A missing view aborts with IllegalStateException, so the
 * layout must contain all five ids. Every click is reported to a crash-trail hook before it is
 * forwarded to the activity method.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class UpdateUserInfoActivity$$ViewInjector {
  /**
   * The same method serves any source the finder can search. The first missing id throws, and
   * fields assigned before that point stay set.
   */
  public static void inject(final Views.Finder finder, final UpdateUserInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_patient_name
          + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The cast assumes an EditText under this id; a different widget type raises
      // ClassCastException.
      target.name = (EditText) view;
    }
    view = finder.findById(source, R.id.user_patient_identify_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_patient_identify_no
          + "' for field 'identifyNo' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.identifyNo = (EditText) view;
    }
    view = finder.findById(source, R.id.user_patient_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.user_patient_idcard
          + "' for field 'idcard' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.idcard = (EditText) view;
    }
    // This single lookup supplies the submit button twice: first as the field below, then as the
    // click target of the following block.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.submit
          + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submit = (Button) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.submit
          + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A click is first recorded with the activity class, then forwarded to target.submit(),
      // which validates the ID card and sends the request.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            CrashTrail.getInstance().onClickEventEnter(p0, UpdateUserInfoActivity.class);
            target.submit();
          }
        });
    }
    // The help view gets no field; only its click is bound, and it opens the help screen through
    // target.help().
    view = finder.findById(source, R.id.full_check_get_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.full_check_get_help
          + "' for method 'help' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            CrashTrail.getInstance().onClickEventEnter(p0, UpdateUserInfoActivity.class);
            target.help();
          }
        });
    }
  }

  /**
   * Nulls the four view fields so the activity no longer refers to them; the click listeners set
   * in inject remain on the views themselves.
   */
  public static void reset(UpdateUserInfoActivity target) {
    target.name = null;
    target.identifyNo = null;
    target.idcard = null;
    target.submit = null;
  }
}
