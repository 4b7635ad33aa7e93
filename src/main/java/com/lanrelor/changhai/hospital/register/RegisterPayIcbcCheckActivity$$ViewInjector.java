/*
 * Binds the check screen's views to the activity. It looks up user_code and submit in source and
 * throws IllegalStateException if either is missing. It wires the submit button's click to the
 * activity's submit(View), after recording the click with CrashTrail; reset clears both view
 * fields.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class RegisterPayIcbcCheckActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final RegisterPayIcbcCheckActivity target, Object source) {
    View view;
    // Each lookup throws rather than leaving a null field, so a layout without this id fails
    // during inject instead of at first use.
    view = finder.findById(source, R.id.user_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'user_code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.user_code = (EditText) view;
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
        @Override public void onClick(
          View p0) {
          // The click is recorded before the handler runs, so it is logged even if submit throws.
          CrashTrail.getInstance().onClickEventEnter(p0, RegisterPayIcbcCheckActivity.class);
          target.submit(p0);
        }
      });
  }

  /**
   * Sets both view fields to null; any later use of them in the activity would throw
   * NullPointerException.
   */
  public static void reset(RegisterPayIcbcCheckActivity target) {
    target.user_code = null;
    target.submit = null;
  }
}
