/*
 * Fills the name and status TextViews of an outpatient ViewHolder from the row's key and value
 * views, and nulls both in reset. Each lookup throws IllegalStateException if its view is absent.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemRegisterOutpatientAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427770' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    // The second lookup runs only after name is set; a missing value view aborts with name already
    // bound.
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427771' for field 'status' was not found. If this field binding is optional add '@Optional'.");
    }
    target.status = (TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemRegisterOutpatientAdapter.ViewHolder target) {
    target.name = null;
    target.status = null;
  }
}
