/*
 * Wires the header's small right button to SymptomCheckActivity.right, reporting each click to
 * CrashTrail first. Throws IllegalStateException if the view is missing. No field is bound, so
 * reset() has nothing to clear.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class SymptomCheckActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.SymptomCheckActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_right_small
          + "' for method 'right' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
        CrashTrail.getInstance().onClickEventEnter(p0, SymptomCheckActivity.class);
          // The clicked view is cast to ImageButton to match right's parameter, so the view with
          // this id must be an ImageButton.
          target.right((ImageButton) p0);
        }
      });
  }

  public static void reset(zj.health.patient.activitys.symptom.SymptomCheckActivity target) {
  }
}
