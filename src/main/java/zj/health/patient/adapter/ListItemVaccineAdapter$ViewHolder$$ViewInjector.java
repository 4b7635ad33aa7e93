/*
 * Binds the key and value text views of a ListItemVaccineAdapter holder, key first, and reset
 * clears both. A missing view stops inject with an IllegalStateException naming the field, and a
 * failure on key leaves value unset. Both found views are cast to TextView without checks.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemVaccineAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemVaccineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427770' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427771' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (TextView) view;
  }

  public static void reset(ListItemVaccineAdapter.ViewHolder target) {
    target.key = null;
    target.value = null;
  }
}
