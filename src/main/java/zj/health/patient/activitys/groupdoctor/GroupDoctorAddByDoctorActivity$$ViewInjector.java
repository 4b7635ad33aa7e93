/*
 * Binds GroupDoctorAddByDoctorActivity's views from a source. It looks up the code EditText and
 * the submit Button by id and throws IllegalStateException if either is missing. It then wires
 * submit's clicks to target.submit(), recording each click with CrashTrail first. reset clears
 * both fields again.
 */
package zj.health.patient.activitys.groupdoctor;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class GroupDoctorAddByDoctorActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.groupdoctor.GroupDoctorAddByDoctorActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427464' for field 'code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.code = (android.widget.EditText) view;
    // view is reused for each lookup. From here on it holds the submit button, which also receives
    // the click listener below.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The click is logged before the activity handles it, so the trail holds the click even
          // if submit() throws.
          CrashTrail.getInstance().onClickEventEnter(view, GroupDoctorAddByDoctorActivity.class);
          target.submit();
        }
      });
  }

  /**
   * Nulls only the bound fields. The click listener stays on the button itself.
   */
  public static void reset(zj.health.patient.activitys.groupdoctor.GroupDoctorAddByDoctorActivity target) {
    target.code = null;
    target.submit = null;
  }
}
