/*
 * Binds the row label of a ListItemAssayAdapter.ViewHolder: inject finds the
 * list_item_single_key_text view in source and stores it in key, and reset clears key again.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemAssayAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.ListItemAssayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    // Fails at bind time so that ViewHolder.init never meets a null key.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.ListItemAssayAdapter.ViewHolder target) {
    target.key = null;
  }
}
