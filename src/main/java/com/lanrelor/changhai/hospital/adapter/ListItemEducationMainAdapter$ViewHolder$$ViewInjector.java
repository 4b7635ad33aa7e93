/*
 * Binds the TextView field key of ListItemEducationMainAdapter.ViewHolder from its fixed ID,
 * throwing IllegalStateException when the view is absent and ClassCastException when it is another
 * type; reset nulls key again.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemEducationMainAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Views.Finder finder, final ListItemEducationMainAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427757);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427757"
          + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.key = (TextView) view;
  }
  }
  public static void reset(ListItemEducationMainAdapter.ViewHolder target) {
    target.key = null;
  }
}
