/*
 * Binds the name, value and unit text views of a check detail row to the ViewHolder's fields and
 * clears all three in reset. It throws IllegalStateException on the first id it cannot find.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemPatientCheckHistoryDetailItemListAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in the order name, value, unit, and each result is cast to TextView, so a view of
   * another type under one of these ids throws ClassCastException.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemPatientCheckHistoryDetailItemListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427570" + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427771" + "' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (android.widget.TextView) view;
    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427584" + "' for field 'unit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.unit = (android.widget.TextView) view;
  }

  /**
   * Nulls the three fields that inject set, in the same order.
   */
  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemPatientCheckHistoryDetailItemListAdapter.ViewHolder target) {
    target.name = null;
    target.value = null;
    target.unit = null;
  }
}
