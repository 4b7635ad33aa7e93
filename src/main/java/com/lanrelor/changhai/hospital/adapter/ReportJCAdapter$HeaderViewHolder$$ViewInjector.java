/*
 * Binds the three TextViews of a ReportJCAdapter.HeaderViewHolder from a row view, and clears them
 * again. inject looks up each id through the Finder on the source in the order name, number, time.
 * It throws IllegalStateException at the first id it cannot find, so a layout missing any of them
 * fails before the holder is filled. reset sets the same three fields back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ReportJCAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ReportJCAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427810' for field 'report_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_name = (TextView) view;
    // The id report_number is stored in the field report_code, so the id and the field name differ
    // and must be renamed together.
    view = finder.findById(source, R.id.report_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427811' for field 'report_code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_code = (TextView) view;
    view = finder.findById(source, R.id.report_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427812' for field 'report_time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_time = (TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ReportJCAdapter.HeaderViewHolder target) {
    target.report_name = null;
    target.report_code = null;
    target.report_time = null;
  }
}
