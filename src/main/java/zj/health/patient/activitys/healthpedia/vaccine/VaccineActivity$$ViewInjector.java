/*
 * Wires VaccineActivity to its layout. inject stores the wheel date picker in datePicker and
 * attaches click listeners to the header's small right button and the two vaccine buttons; these
 * call note, all and now. Each lookup throws IllegalStateException when its view is missing, so a
 * layout lacking any of the four views fails during inject rather than later.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.date.WheelDatePicker;

public class VaccineActivity$$ViewInjector {
  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.vaccine_wheel_date_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427356' for field 'datePicker' was not found. If this field binding is optional add '@Optional'.");
    }
    target.datePicker = (WheelDatePicker) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'note' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          // Each listener first reports the click to the CrashTrail instance together with the
          // activity class, then calls the target method; the clicked view itself is not passed
          // on.
          CrashTrail.getInstance().onClickEventEnter(p0, VaccineActivity.class);
          target.note();
        }
      });
    view = finder.findById(source, R.id.vaccine_all);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427726' for method 'all' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, VaccineActivity.class);
          target.all();
        }
      });
    view = finder.findById(source, R.id.vaccine_now);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427727' for method 'now' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, VaccineActivity.class);
          target.now();
        }
      });
  }

  /**
   * Only the datePicker field is cleared; the three click listeners stay attached to their views
   * and still hold target.
   */
  public static void reset(zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity target) {
    target.datePicker = null;
  }
}
