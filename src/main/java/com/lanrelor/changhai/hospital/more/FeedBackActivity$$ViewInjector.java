/*
 * Binds the feedback layout's three views into FeedBackActivity's fields and wires the submit
 * button to the activity's feedback() method. Each lookup throws IllegalStateException as soon as
 * a required view is absent, so the activity never runs with a null field. reset clears the three
 * fields so the activity stops holding the views.
 */
package com.lanrelor.changhai.hospital.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class FeedBackActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    // The finder decides how the source is searched; FeedBackActivity passes itself, so the lookup
    // runs over its content view.
    view = finder.findById(source, R.id.feedback_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427455' for field 'feedback_content' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout puts an EditText under this id; any other widget type fails here
    // with ClassCastException.
    target.feedback_content = (EditText) view;
    
    view = finder.findById(source, R.id.feedback_userinfo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427456' for field 'feedback_userinfo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feedback_userinfo = (EditText) view;
    
    view = finder.findById(source, R.id.feedback_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427457' for field 'feedback_submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feedback_submit = (Button) view;
    
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427457' for method 'feedback' was not found. If this method binding is optional add '@Optional'.");
    }
    // The click handler reuses the submit button view found just above, so the button both fills a
    // field and triggers feedback().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked) {
            // Each click is recorded with CrashTrail before feedback() runs, so a crash inside
            // feedback() still has the click logged.
            CrashTrail.getInstance().onClickEventEnter(clicked, FeedBackActivity.class);
            target.feedback();
          }
      });
    
  }

  /**
   * Only the three view fields are cleared; the click listener stays attached to the button
   * itself.
   */
  public static void reset(FeedBackActivity target) {
    target.feedback_content = null;
    target.feedback_userinfo = null;
    target.feedback_submit = null;
  }
}
