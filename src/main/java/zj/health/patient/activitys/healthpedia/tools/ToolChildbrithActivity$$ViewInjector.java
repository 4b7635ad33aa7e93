/*
 * Binds ToolChildbrithActivity's WheelDatePicker field and wires its submit view, throwing
 * IllegalStateException when either id is missing from source. A click is reported to CrashTrail
 * before target.submit runs. reset clears only the date picker reference.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.date.WheelDatePicker;

public class ToolChildbrithActivity$$ViewInjector {
  /**
   * target is final so that the listener can keep calling submit on it after inject returns. The
   * date picker is looked up before the submit view, so a missing picker is the error reported
   * first.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.tools.ToolChildbrithActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.vaccine_wheel_date_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427356' for field 'datePicker' was not found. If this field binding is optional add '@Optional'.");
    }
    target.datePicker = (WheelDatePicker) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                View view
                ) {
          CrashTrail.getInstance().onClickEventEnter(view, ToolChildbrithActivity.class);
          target.submit();
        }
      });
  }

  public static void reset(zj.health.patient.activitys.healthpedia.tools.ToolChildbrithActivity target) {
    target.datePicker = null;
  }
}
