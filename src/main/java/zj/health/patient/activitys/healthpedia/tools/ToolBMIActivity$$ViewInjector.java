/*
 * Binds ToolBMIActivity's two input fields and its submit button to the views found in source,
 * throwing IllegalStateException as soon as any of the three ids is missing. A click on the submit
 * view is first reported to CrashTrail, then passed to target.bmi as a Button. reset clears the
 * two field references but leaves the click listener in place.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class ToolBMIActivity$$ViewInjector {
  /**
   * target is final so that the anonymous click listener can capture it and call bmi after inject
   * returns.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.tools.ToolBMIActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_bmi_edt_high);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427680' for field 'edtHigh' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtHigh = (EditText) view;
    view = finder.findById(source, R.id.tool_bmi_edt_weight);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427682' for field 'edtWeight' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtWeight = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'bmi' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                View view
                ) {
          CrashTrail.getInstance().onClickEventEnter(view, ToolBMIActivity.class);
          // The cast assumes the view bound to R.id.submit is a Button; any other type throws
          // ClassCastException on click.
          target.bmi(
            (Button) view
          );
        }
      });
  }

  public static void reset(zj.health.patient.activitys.healthpedia.tools.ToolBMIActivity target) {
    target.edtHigh = null;
    target.edtWeight = null;
  }
}
