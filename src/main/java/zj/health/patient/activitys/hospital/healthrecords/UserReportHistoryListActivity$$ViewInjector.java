/*
 * Binds the list, the empty-state label and the tip label of UserReportHistoryListActivity, and
 * clears them in reset. inject looks up each id through the Finder, casts the view to its field
 * type, and throws IllegalStateException when a lookup returns null.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

public class UserReportHistoryListActivity$$ViewInjector {
  /**
   * Order is list, empty, tip. A failure stops binding at that view, so earlier fields stay set.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427467' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'tip' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tip = (TextView) view;
  }

  /**
   * Nulls all three bound fields.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryListActivity target) {
    target.list_view = null;
    target.empty = null;
    target.tip = null;
  }
}
