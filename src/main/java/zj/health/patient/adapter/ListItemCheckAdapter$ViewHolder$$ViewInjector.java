/*
 * Binds the label and checkbox of a ListItemCheckAdapter.ViewHolder: inject finds the
 * list_item_check_text and list_item_check views in source and stores them in text and check, and
 * reset clears both.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemCheckAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_check_text);
    // Both views are required; a missing one stops the bind with an exception.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427748' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.list_item_check);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427428' for field 'check' was not found. If this field binding is optional add '@Optional'.");
    }
    target.check = (CheckBox) view;
  }

  /**
   * Clears both references together so neither outlives the row view.
   */
  public static void reset(zj.health.patient.adapter.ListItemCheckAdapter.ViewHolder target) {
    target.text = null;
    target.check = null;
  }
}
