/*
 * Binds ToolResultActivity's resultTV field to the result text view, throwing
 * IllegalStateException if the layout lacks it; reset clears that field.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ToolResultActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ToolResultActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tool_result_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_result_tv + "' for field 'resultTV' was not found. If this field binding is optional add '@Optional'.");
    }
    target.resultTV = (TextView) view;
  }

  public static void reset(ToolResultActivity target) {
    target.resultTV = null;
  }
}
