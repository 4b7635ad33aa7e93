/*
 * Binds TakeMedicineMainActivity's tip, list_view and empty fields to views found by id through
 * the given Views.Finder. It also makes the header_right_small view call the activity's
 * header_right_small method on click. Lookups run in order and throw IllegalStateException at the
 * first missing view, so any fields bound before that view stay set. reset clears only the three
 * fields; the click listener stays on its view.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

public class TakeMedicineMainActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final TakeMedicineMainActivity target,
      Object source) {
    View findRequiredView;

    findRequiredView = finder.findById(source, R.id.tip);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427531"
          + "' for field 'tip' was not found. If this field binding is optional add '@Optional'.");
    }
    // If the view under this id has another type, the cast fails here with ClassCastException
    // instead of the not-found error.
    target.tip = (TextView) findRequiredView;

    findRequiredView = finder.findById(source, R.id.list_view);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427338"
          + "' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_view = (ScrollListView) findRequiredView;

    findRequiredView = finder.findById(source, R.id.empty);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427467"
          + "' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) findRequiredView;

    findRequiredView = finder.findById(source, R.id.header_right_small);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427333"
          + "' for method 'header_right_small' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener logs the click with CrashTrail before it calls the activity, so the log entry
    // comes first even if the handler throws.
    findRequiredView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, TakeMedicineMainActivity.class);
        target.header_right_small();
      }
    });
  }

  public static void reset(TakeMedicineMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
