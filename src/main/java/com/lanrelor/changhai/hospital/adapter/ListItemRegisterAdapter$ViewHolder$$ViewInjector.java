/*
 * Binds the key and value text views of a key/value row to the registration list's ViewHolder,
 * throwing IllegalStateException if either id is absent, and nulls both on reset.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemRegisterAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemRegisterAdapter.ViewHolder target, Object source) {
    View view;
    // Key is looked up first, so when both ids are missing the error names the field key.
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427770" + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427771" + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (android.widget.TextView) view;
  }

  /**
   * Clears both fields so the holder no longer references the row's views.
   */
  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemRegisterAdapter.ViewHolder target) {
    target.key = null;
    target.value = null;
  }
}
