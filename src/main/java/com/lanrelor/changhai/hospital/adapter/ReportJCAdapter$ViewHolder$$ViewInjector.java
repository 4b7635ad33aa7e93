/*
 * Binds the one TextView of a ReportJCAdapter.ViewHolder, found by list_item_single_key_text in
 * the source, and throws IllegalStateException if the layout lacks it; reset sets the field back
 * to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ReportJCAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ReportJCAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'report_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_name = (TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ReportJCAdapter.ViewHolder target) {
    target.report_name = null;
  }
}
