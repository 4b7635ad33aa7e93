/*
 * Binds QuestionListActivity's pager and loading views by id, and throws IllegalStateException
 * when either is missing from the content view. reset() nulls both. The activity calls inject
 * right after setContentView, and these are the same two ids it returns from loadResId and
 * contentResId.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.CatchViewPager;

public class QuestionListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.QuestionListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager
          + "' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pager = (CatchViewPager) view;

    view = finder.findById(source, R.id.viewpage_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.viewpage_loading
          + "' for field 'viewpage_loading' was not found. If this field binding is optional add '@Optional'.");
    }
    // The loading view is kept as a plain View; only the pager is cast to CatchViewPager.
    target.viewpage_loading = view;
  }

  public static void reset(zj.health.patient.activitys.symptom.QuestionListActivity target) {
    target.pager = null;
    target.viewpage_loading = null;
  }
}
