/*
 * Binds CheckClassListActivity's four view fields through a Butterknife finder. Each id is looked
 * up in turn, a missing view raises IllegalStateException naming the field, and a found view is
 * cast to the field's type. The quit view also gets a click listener that records the click for
 * crash tracing and then calls target.clean. reset sets the same four fields back to null.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CheckClassListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.CheckClassListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_edit);
    if (view == null) {
      // Throwing here stops injection, so fields bound after this point stay unassigned.
      throw new IllegalStateException("Required view with id '2131427671' for field 'input' was not found. If this field binding is optional add '@Optional'.");
    }
    target.input = (EditText) view;
    view = finder.findById(source, R.id.search_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427672' for field 'search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.search = (ImageButton) view;
    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427670' for field 'quit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quit = (ImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427670' for method 'clean' was not found. If this method binding is optional add '@Optional'.");
    }
    // view still holds the search_quit lookup here, so the listener goes on the quit view; target
    // is final so the anonymous listener can reach it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          // The trace call runs before clean, so the click is recorded even if clean throws.
          CrashTrail.getInstance().onClickEventEnter(view, CheckClassListActivity.class);
          target.clean(
            (ImageButton) view
          );
        }
      });
    // view is reused for the list lookup only after the quit view's listener has been attached.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_view = (StickyListHeadersListView) view;
  }

  /**
   * Only the field references are cleared; the click listener attached in inject stays on the
   * view.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.CheckClassListActivity target) {
    target.input = null;
    target.search = null;
    target.quit = null;
    target.list_view = null;
  }
}
