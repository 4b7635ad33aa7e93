/*
 * Binds the record list screen's tip text, list and empty-state view to UnwellMainActivity fields,
 * and hooks the header's right button to header_right_small. Each required id that is not found
 * throws IllegalStateException. The click listener reports to CrashTrail before calling the
 * activity, and reset clears the three view fields.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

public class UnwellMainActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'tip' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tip = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_view = (ScrollListView) view;
    // empty is later given to setEmptyView, so the list shows it while it has no rows.
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427467' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
    // The add button gets only a listener and no field, so reset leaves it untouched.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'header_right_small' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, UnwellMainActivity.class);
          target.header_right_small();
        }
      });
  }

  public static void reset(zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
