/*
 * Binds the four TextView fields of UserReportHistoryJYDetailActivity to views found through a
 * Views.Finder, and nulls them in reset. inject resolves the ids in a fixed sequence, casts each
 * view to TextView, and throws IllegalStateException at the first id that returns null. Because
 * the activity inflates the same layout as the examination detail screen, the lookup sequence and
 * ids match that screen's binder.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class UserReportHistoryJYDetailActivity$$ViewInjector {
  /**
   * A failed lookup partway through leaves the earlier fields assigned and the rest untouched.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryJYDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.test_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427835' for field 'test_result' was not found. If this field binding is optional add '@Optional'.");
    }
    target.test_result = (TextView) view;
    view = finder.findById(source, R.id.test_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427832' for field 'test_no' was not found. If this field binding is optional add '@Optional'.");
    }
    target.test_no = (TextView) view;
    view = finder.findById(source, R.id.test_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427833' for field 'test_type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.test_type = (TextView) view;
    // The id test_body maps to the field test_part.
    view = finder.findById(source, R.id.test_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427834' for field 'test_part' was not found. If this field binding is optional add '@Optional'.");
    }
    target.test_part = (TextView) view;
  }

  /**
   * Clears each field inject assigns.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryJYDetailActivity target) {
    target.test_result = null;
    target.test_no = null;
    target.test_type = null;
    target.test_part = null;
  }
}
