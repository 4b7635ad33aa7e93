/*
 * Binds GroupDoctorMainActivity's views from a source. The grid view and the header title text
 * view become fields. The small right and left header buttons get click listeners that call
 * addDoctor() and back(), each after logging the click with CrashTrail. Any of the four lookups
 * that finds no view throws IllegalStateException naming the field or method. reset nulls only the
 * two fields, and the listeners stay on the views.
 */
package zj.health.patient.activitys.groupdoctor;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class GroupDoctorMainActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427466' for field 'grid_view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.grid_view = (android.widget.GridView) view;
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      // The header_title view is stored in the field named titile; the message uses that same
      // name.
      throw new IllegalStateException("Required view with id '2131427334' for field 'titile' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titile = (com.pelvofen.widget.MarqueeTextView) view;
    // The header buttons are only given listeners, not stored, so reset has nothing to clear for
    // them.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'addDoctor' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          CrashTrail.getInstance().onClickEventEnter(view, GroupDoctorMainActivity.class);
          target.addDoctor();
        }
      });

    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    // This listener's view is the left header button found just above, not the right one bound
    // earlier.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          CrashTrail.getInstance().onClickEventEnter(view, GroupDoctorMainActivity.class);
          target.back();
        }
      });
  }

  public static void reset(zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity target) {
    target.grid_view = null;
    target.titile = null;
  }
}
