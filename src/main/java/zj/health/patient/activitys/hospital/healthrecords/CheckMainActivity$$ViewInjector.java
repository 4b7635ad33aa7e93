/*
 * Binds CheckMainActivity's views from a source through a Views.Finder. It looks up tip, list_view
 * and empty by id, casts them and stores them in the activity's fields. It also wires clicks on
 * the header_right_small view to the activity method of the same name. Any view that cannot be
 * found stops injection at once with an IllegalStateException, so no bound field is left null.
 * reset nulls the three view fields so the activity no longer holds those views.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

public class CheckMainActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final CheckMainActivity target, Object source) {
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
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427467' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'header_right_small' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View clicked) {
          // The click is reported to CrashTrail before the activity's handler runs.
          CrashTrail.getInstance().onClickEventEnter(clicked, CheckMainActivity.class);
          target.header_right_small();
        }
      });
  }

  public static void reset(CheckMainActivity target) {
    target.tip = null;
    target.list_view = null;
    target.empty = null;
  }
}
