/*
 * Fills the key TextView of a department-list ViewHolder from a row view, and clears it again in
 * reset. inject looks up list_item_single_key_text through the finder and throws
 * IllegalStateException at once if the row layout lacks it, so a missing view fails at bind time
 * rather than later.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemRegisterDapartListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemRegisterDapartListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemRegisterDapartListAdapter.ViewHolder target) {
    target.key = null;
  }
}
