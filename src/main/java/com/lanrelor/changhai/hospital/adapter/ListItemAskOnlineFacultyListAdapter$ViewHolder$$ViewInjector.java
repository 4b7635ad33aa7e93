/*
 * Binds the single list_item_single_key_text TextView of a faculty row to ViewHolder.name,
 * throwing IllegalStateException when the view is absent; reset sets the field back to null so the
 * holder stops referencing the row view.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemAskOnlineFacultyListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemAskOnlineFacultyListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
  }

  public static void reset(ListItemAskOnlineFacultyListAdapter.ViewHolder target) {
    target.name = null;
  }
}
