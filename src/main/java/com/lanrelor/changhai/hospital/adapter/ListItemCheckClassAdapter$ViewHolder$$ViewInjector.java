/*
 * Binds a check-class row's list_text TextView and item_layout LinearLayout to
 * ListItemCheckClassAdapter.ViewHolder, in that order, and stops with IllegalStateException at the
 * first missing view. reset nulls both fields.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemCheckClassAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemCheckClassAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427757' for field 'list_text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_text = (TextView) view;
    view = finder.findById(source, R.id.item_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427756' for field 'item_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast requires item_layout to be a LinearLayout; any other view type throws
    // ClassCastException here.
    target.item_layout = (LinearLayout) view;
  }

  public static void reset(ListItemCheckClassAdapter.ViewHolder target) {
    target.list_text = null;
    target.item_layout = null;
  }
}
