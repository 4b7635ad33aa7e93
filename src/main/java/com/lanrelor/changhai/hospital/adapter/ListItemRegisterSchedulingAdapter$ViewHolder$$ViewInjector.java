/*
 * Binds four views of a scheduling row, three TextViews and one ImageView, to the ViewHolder
 * fields serial_no, day, stop and ico. The lookups go in that order, and each throws
 * IllegalStateException naming its field if the view is missing. reset sets all four references
 * back to null so the holder keeps no views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemRegisterSchedulingAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemRegisterSchedulingAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_resister_scheduling_time_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427800' for field 'serial_no' was not found. If this field binding is optional add '@Optional'.");
    }
    target.serial_no = (TextView) view;
    view = finder.findById(source, R.id.list_item_resister_scheduling_serial_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427801' for field 'day' was not found. If this field binding is optional add '@Optional'.");
    }
    target.day = (TextView) view;
    view = finder.findById(source, R.id.list_item_resister_scheduling_stop);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427802' for field 'stop' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stop = (TextView) view;
    // The only non-text view; it is cast to ImageView, so the layout element with this id must be
    // an ImageView or the cast throws ClassCastException.
    view = finder.findById(source, R.id.list_item_resister_scheduling_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427803' for field 'ico' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico = (ImageView) view;
  }

  /**
   * Clears all four references, the inverse of inject.
   */
  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemRegisterSchedulingAdapter.ViewHolder target) {
    target.serial_no = null;
    target.day = null;
    target.stop = null;
    target.ico = null;
  }
}
