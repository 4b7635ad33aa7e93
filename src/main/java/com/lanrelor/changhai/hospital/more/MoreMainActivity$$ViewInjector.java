/*
 * Binds MoreMainActivity's version label and makes three menu rows call its service(), update()
 * and feedback() methods. Every click is first recorded with CrashTrail and then passed on to the
 * activity. Any id that is absent from the layout throws IllegalStateException straight away. Only
 * the label is kept in a field, so reset has just that one reference to clear.
 */
package com.lanrelor.changhai.hospital.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class MoreMainActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final MoreMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.more_version_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'version' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout puts a TextView under this id; any other widget type fails here
    // with ClassCastException.
    target.version = (TextView) view;
    
    // The same local variable is reused for each row; each listener is set before the next lookup
    // replaces the variable.
    view = finder.findById(source, R.id.more_service_role);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427542' for method 'service' was not found. If this method binding is optional add '@Optional'.");
    }
    // The row view is not stored in a field, so the listener is its only link to the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked) {
            CrashTrail.getInstance().onClickEventEnter(clicked, MoreMainActivity.class);
            target.service();
          }
      });
    
    view = finder.findById(source, R.id.more_update);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427543' for method 'update' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener captures the final target, so it keeps a reference to the activity for as long
    // as the row exists.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked) {
            CrashTrail.getInstance().onClickEventEnter(clicked, MoreMainActivity.class);
            target.update();
          }
      });
    
    view = finder.findById(source, R.id.more_feedback);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427544' for method 'feedback' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked) {
            CrashTrail.getInstance().onClickEventEnter(clicked, MoreMainActivity.class);
            target.feedback();
          }
      });
    
  }

  /**
   * The clickable rows keep their listeners; only the version field is cleared.
   */
  public static void reset(MoreMainActivity target) {
    target.version = null;
  }
}
