/*
 * Binds the content activity's sticky-header list and submit button by resource id, and routes
 * clicks on the button to the activity's submit method. Each required view that is missing throws
 * IllegalStateException, so a layout without these ids fails as soon as inject runs. reset clears
 * the two field bindings.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.view.View;
import android.widget.Button;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Injector for com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity
 */
public class InvestigateContentActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity target, Object source) {
    View view;
    // The numeric ids match the layout's R.id.list_view and R.id.submit, and must change with
    // them.
    view = finder.findById(source, 2131427338);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_view = (StickyListHeadersListView) view;
    view = finder.findById(source, 2131427355);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener holds the final target, so the activity receives the click even if its submit
    // field is later reset to null.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          // The click is logged with CrashTrail before the activity handles it, so a crash inside
          // submit still has this click on record.
          CrashTrail.getInstance().onClickEventEnter(v, InvestigateContentActivity.class);
          target.submit(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view.
   */
  public static void reset(com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity target) {
    target.list_view = null;
    target.submit = null;
  }
}
