/*
 * Binds PayGuideActivity's views. It looks up check_box and stores it in the field. It also
 * attaches click listeners to the go_to and pay_agreement views, and each listener calls the
 * activity method of the same name. Every lookup throws IllegalStateException when its view is
 * missing, so inject must run after the layout has been set. reset clears only the stored field.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class PayGuideActivity$$ViewInjector {
  @SuppressWarnings("unchecked")
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.PayGuideActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.check_box);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427564' for field 'check_box' was not found. If this field binding is optional add '@Optional'.");
    }
    target.check_box = (CheckBox) view;
    view = finder.findById(source, R.id.go_to);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427566' for method 'go_to' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            // The click is recorded with the crash-trail tracer before go_to runs, so it is logged
            // even if go_to throws.
            CrashTrail.getInstance().onClickEventEnter(p0, PayGuideActivity.class);
            target.go_to();
          }
        });
    view = finder.findById(source, R.id.pay_agreement);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427565' for method 'pay_agreement' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View p0
          ) {
            CrashTrail.getInstance().onClickEventEnter(p0, PayGuideActivity.class);
            target.pay_agreement();
          }
        });
  }

  public static void reset(zj.health.patient.activitys.PayGuideActivity target) {
    // The listeners stay attached to the views; only the field reference is dropped.
    target.check_box = null;
  }
}
