/*
 * Binds the single TextView field key of ListItemEducationDetailMainAdapter.ViewHolder by its
 * fixed ID, throwing IllegalStateException if the view is missing or ClassCastException if it is
 * not a TextView; reset sets key back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemEducationDetailMainAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Views.Finder finder, final ListItemEducationDetailMainAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427757);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427757"
          + "' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.key = (TextView) view;
  }
  }
  public static void reset(ListItemEducationDetailMainAdapter.ViewHolder target) {
    target.key = null;
  }
}
