/*
 * Wires the four entry buttons of the tool list screen to the matching ToolListActivity methods,
 * each of which opens one tool screen. Only click listeners are set and no fields are assigned,
 * which is why reset has nothing to clear.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class ToolListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final ToolListActivity target, Object source) {
    View view;
    // Each button id is required. A missing one throws IllegalStateException, and the buttons
    // after it get no listener.
    view = finder.findById(source, R.id.tool_btn_septitesB);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_btn_septitesB + "' for method 'hepatitisB' was not found. If this method binding is optional add '@Optional'.");
    }
    // The click is reported to the CrashTrail agent before it is delegated, so the monitoring
    // record is made even if the handler then throws.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ToolListActivity.class);
          target.hepatitisB();
        }
      });

    view = finder.findById(source, R.id.tool_btn_childbrith);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_btn_childbrith + "' for method 'childbrith' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ToolListActivity.class);
          target.childbrith();
        }
      });

    view = finder.findById(source, R.id.tool_btn_smoke);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_btn_smoke + "' for method 'smoke' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ToolListActivity.class);
          target.smoke();
        }
      });

    view = finder.findById(source, R.id.tool_btn_bmi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.tool_btn_bmi + "' for method 'bmi' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ToolListActivity.class);
          target.bmi();
        }
      });
  }

  /**
   * Empty because inject stores nothing in target. The listeners stay attached to the views.
   */
  public static void reset(ToolListActivity target) {
  }
}
