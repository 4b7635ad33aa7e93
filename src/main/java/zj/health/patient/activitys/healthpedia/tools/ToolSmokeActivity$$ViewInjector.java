/*
 * Binds ToolSmokeActivity's two input fields and three radio buttons, and makes the submit button
 * call its submit method. reset clears the five fields but leaves the click listener attached.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class ToolSmokeActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ToolSmokeActivity target, Object source) {
    View view;
    // Fields are bound in order and each is required. A missing id throws IllegalStateException
    // and leaves the fields after it null.
    view = finder.findById(source, R.id.tool_smoke_edt_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_smoke_edt_time + "' for field 'edtTime' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtTime = (EditText) view;

    view = finder.findById(source, R.id.tool_smoke_edt_acount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_smoke_edt_acount + "' for field 'edtAcount' was not found. If this field binding is optional add '@Optional'.");
    }
    target.edtAcount = (EditText) view;

    view = finder.findById(source, R.id.tool_smoke_ra_h);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_smoke_ra_h + "' for field 'radioHigh' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioHigh = (RadioButton) view;

    view = finder.findById(source, R.id.tool_smoke_ra_n);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_smoke_ra_n + "' for field 'radioNormal' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioNormal = (RadioButton) view;

    view = finder.findById(source, R.id.tool_smoke_ra_l);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_smoke_ra_l + "' for field 'radioLow' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioLow = (RadioButton) view;

    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.submit + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // Each click is first reported to CrashTrail and then handed to submit, which does its own
    // input checks.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ToolSmokeActivity.class);
          target.submit();
        }
      });
  }

  /**
   * Only the view fields are cleared; the listener on the submit view still calls target.submit.
   */
  public static void reset(ToolSmokeActivity target) {
    target.edtTime = null;
    target.edtAcount = null;
    target.radioHigh = null;
    target.radioNormal = null;
    target.radioLow = null;
  }
}
