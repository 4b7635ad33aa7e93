/*
 * Binds the name and time TextViews of a check-report row to ListItemCheckAdapter.ViewHolder,
 * looking up name first, and throws IllegalStateException as soon as one is missing. reset nulls
 * both fields so the holder releases the row views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemCheckAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemCheckAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427570' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view found under this id but of another type fails on this cast with ClassCastException.
    target.name = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
  }

  public static void reset(ListItemCheckAdapter.ViewHolder target) {
    target.name = null;
    target.time = null;
  }
}
