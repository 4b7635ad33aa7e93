/*
 * Finds the four text views of the exam detail screen through the Finder and stores each one, cast
 * to TextView, in the activity. A missing view throws IllegalStateException naming its id and
 * field; because lookups run in field order, the first missing view stops binding and the later
 * fields stay unset. reset nulls all four.
 */
package com.lanrelor.changhai.hospital.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ReportJCDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.report.ReportJCDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_jc_code);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jc_code + "' for field 'report_jc_code' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast requires a TextView, or a subclass of it, under report_jc_code; any other type
    // throws ClassCastException here.
    target.report_jc_code = (TextView) view;
    view = finder.findById(source, R.id.report_jc_type);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jc_type + "' for field 'report_jc_type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jc_type = (TextView) view;
    view = finder.findById(source, R.id.report_jc_body);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jc_body + "' for field 'report_jc_body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jc_body = (TextView) view;
    view = finder.findById(source, R.id.report_jc_result);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jc_result + "' for field 'report_jc_result' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jc_result = (TextView) view;
  }

  /**
   * After reset, any access to these fields throws NullPointerException until inject runs again.
   */
  public static void reset(com.lanrelor.changhai.hospital.report.ReportJCDetailActivity target) {
    target.report_jc_code = null;
    target.report_jc_type = null;
    target.report_jc_body = null;
    target.report_jc_result = null;
  }
}
