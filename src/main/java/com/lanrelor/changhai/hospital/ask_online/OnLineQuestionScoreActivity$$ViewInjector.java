/*
 * Binds the score screen's rating bar, comment box and submit button from the view hierarchy into
 * the activity's fields, and sends submit clicks to the activity's submit method. inject has to
 * run after the layout is in place, because any lookup that returns null throws
 * IllegalStateException at once. reset sets the three fields back to null, and inject must run
 * again before they are used.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class OnLineQuestionScoreActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity target, Object source) {
    View view;
    // Each step is a lookup, a null check and a cast. The cast throws ClassCastException if the id
    // names a view of another type.
    view = finder.findById(source, 2131427430);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427430' for field 'ratingBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ratingBar = (android.widget.RatingBar) view;
    view = finder.findById(source, 2131427420);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427420' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (android.widget.EditText) view;
    view = finder.findById(source, 2131427355);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (android.widget.Button) view;
    // view still holds the submit button here, so the button that fills the field is also the one
    // that gets the click listener.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          // The click is recorded with CrashTrail first, and then control passes to the activity's
          // own handler.
          CrashTrail.getInstance().onClickEventEnter(p0, OnLineQuestionScoreActivity.class);
          target.submit(p0);
        }
      });
  }

  public static void reset(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity target) {
    target.ratingBar = null;
    target.content = null;
    target.submit = null;
  }
}
