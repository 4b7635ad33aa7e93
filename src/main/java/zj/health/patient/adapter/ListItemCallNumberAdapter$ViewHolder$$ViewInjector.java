/*
 * Binds the two labels of a ListItemCallNumberAdapter.ViewHolder: inject finds the
 * call_number_depart and call_number_text views in source and stores them in depart and number,
 * and reset clears both.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemCallNumberAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemCallNumberAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.call_number_depart);
    // Each required view is checked in turn, so a missing depart view stops binding before number
    // is looked up.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427746' for field 'depart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.depart = (TextView) view;
    view = finder.findById(source, R.id.call_number_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427745' for field 'number' was not found. If this field binding is optional add '@Optional'.");
    }
    target.number = (TextView) view;
  }

  /**
   * Clears both references together so neither outlives the row view.
   */
  public static void reset(zj.health.patient.adapter.ListItemCallNumberAdapter.ViewHolder target) {
    target.depart = null;
    target.number = null;
  }
}
