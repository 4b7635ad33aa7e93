/*
 * Looks up the four text views of a medical history row (type, name, context, date), stores them
 * on the ViewHolder, and reset sets all four back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemMdeicalHistoryAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is checked before the next, so the first missing id throws IllegalStateException
   * and the fields after it stay unset.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemMdeicalHistoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427574" + "' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type = (android.widget.TextView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427570" + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.context);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427789" + "' for field 'context' was not found. If this field binding is optional add '@Optional'.");
    }
    // The field named context holds a TextView here, not an Android Context, even though it shares
    // its name with the adapter's static context field.
    target.context = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427790" + "' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (android.widget.TextView) view;
  }

  /**
   * Mirrors inject field for field, so any field added there must be cleared here too.
   */
  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemMdeicalHistoryAdapter.ViewHolder target) {
    target.type = null;
    target.name = null;
    target.context = null;
    target.date = null;
  }
}
