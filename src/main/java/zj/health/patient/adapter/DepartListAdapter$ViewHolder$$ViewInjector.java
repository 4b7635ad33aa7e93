/*
 * Finds the TextView with id list_item_single_key_text in the source and assigns it to a
 * DepartListAdapter.ViewHolder's key field. A missing view throws IllegalStateException instead of
 * leaving the field null. reset sets the field back to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class DepartListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.DepartListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.DepartListAdapter.ViewHolder target) {
    target.key = null;
  }
}
