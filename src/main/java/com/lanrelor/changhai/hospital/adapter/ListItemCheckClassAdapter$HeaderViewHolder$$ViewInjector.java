/*
 * Binds the list_title TextView of a sticky section header to HeaderViewHolder.text, throwing
 * IllegalStateException if the header layout lacks it. reset clears the field so the holder no
 * longer references the header view.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemCheckClassAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemCheckClassAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427758' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;
  }

  public static void reset(ListItemCheckClassAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
