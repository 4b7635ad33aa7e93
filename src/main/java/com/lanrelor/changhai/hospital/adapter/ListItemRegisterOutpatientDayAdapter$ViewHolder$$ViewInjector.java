/*
 * Fills the name, status and time TextViews of a day-row ViewHolder from the label, type and price
 * views of list_item_register_day, in that order, and nulls all three in reset. Each lookup throws
 * IllegalStateException as soon as its view is missing. Fields bound before the failing lookup
 * stay set.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemRegisterOutpatientDayAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientDayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_register_day_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427794' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.list_item_register_day_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427795' for field 'status' was not found. If this field binding is optional add '@Optional'.");
    }
    target.status = (TextView) view;
    // time is bound to the price view; ListItemRegisterOutpatientDayAdapter writes item.p into it.
    view = finder.findById(source, R.id.list_item_register_day_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427796' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientDayAdapter.ViewHolder target) {
    target.name = null;
    target.status = null;
    target.time = null;
  }
}
