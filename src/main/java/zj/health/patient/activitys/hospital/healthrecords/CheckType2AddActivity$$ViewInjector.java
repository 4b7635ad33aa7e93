/*
 * Looks up CheckType2AddActivity's views by numeric id in the given source and stores four of them
 * in the activity's fields. It gives four views click listeners that first report the click to
 * CrashTrail and then call the matching activity method. A missing view throws
 * IllegalStateException, so the layout must already be set when inject runs. reset clears only the
 * stored fields and leaves the listeners on their views.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;

import butterknife.Views;

public class CheckType2AddActivity$$ViewInjector {
  /**
   * Views.inject(this) in onCreate drives this after setContentView, so the ids resolve against
   * the activity's inflated layout.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.CheckType2AddActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427568);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the found view is a TextView; any other type fails with ClassCastException
    // here rather than later.
    target.time = (android.widget.TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
    }
    // One lookup serves both the time field and the time() click handler, so the listener goes on
    // the same view just stored.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
              // The click is recorded before the activity method runs, so it is recorded even if
              // the handler throws.
              com.bonree.agent.android.harvest.crash.CrashTrail.getInstance()
                  .onClickEventEnter(view, CheckType2AddActivity.class);
          target.time();
        }
      });
    view = finder.findById(source, 2131427338);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    // This view gets no listener; the activity fills it through setAdapter once the item list
    // loads.
    target.list_view = (com.pelvofen.widget.ScrollListView) view;
    view = finder.findById(source, 2131427569);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
              com.bonree.agent.android.harvest.crash.CrashTrail.getInstance()
                  .onClickEventEnter(view, CheckType2AddActivity.class);
          target.photo();
        }
      });
    view = finder.findById(source, 2131427334);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (com.pelvofen.widget.MarqueeTextView) view;
    // This id and header_right_btn bind only click handlers, so no field holds these views and
    // reset has nothing to clear for them.
    view = finder.findById(source, 2131427331);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'finnishActivity' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
              com.bonree.agent.android.harvest.crash.CrashTrail.getInstance()
                  .onClickEventEnter(view, CheckType2AddActivity.class);
          target.finnishActivity();
        }
      });
    view = finder.findById(source, 2131427567);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427567' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
              com.bonree.agent.android.harvest.crash.CrashTrail.getInstance()
                  .onClickEventEnter(view, CheckType2AddActivity.class);
          target.header_right_btn();
        }
      });
  }

  /**
   * Nulls the four field bindings only; listeners set by inject stay attached and still reference
   * the target.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.CheckType2AddActivity target) {
    target.time = null;
    target.list_view = null;
    target.photo = null;
    target.title = null;
  }
}
