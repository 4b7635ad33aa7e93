/*
 * Binds the help activity's single ImageView from image_report_help and throws
 * IllegalStateException when the layout lacks it; reset sets the field back to null.
 */
package com.lanrelor.changhai.hospital.report;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ReportHelpActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.report.ReportHelpActivity target, Object source) {
    View view;
    // The result is cast to ImageView, so a different view type under this id fails with
    // ClassCastException.
    view = finder.findById(source, R.id.image_report_help);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.image_report_help + "' for field 'report_help_pic' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_help_pic = (ImageView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.report.ReportHelpActivity target) {
    target.report_help_pic = null;
  }
}
