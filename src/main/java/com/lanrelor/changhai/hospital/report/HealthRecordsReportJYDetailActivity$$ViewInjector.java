/*
 * Binds the lab detail activity's view fields to views found in source and wires the header's left
 * button to close the screen. inject looks up each id through the Finder, fails fast with
 * IllegalStateException when a required view is missing, and casts the found view to the field's
 * type, so a view of another type under that id fails with ClassCastException. Lookups run in a
 * fixed order, so the first missing view stops binding and the later fields stay unset. reset
 * nulls only the five view fields.
 */
package com.lanrelor.changhai.hospital.report;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;

public class HealthRecordsReportJYDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_jy_samplename);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jy_samplename + "' for field 'report_jy_samplename' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_samplename = (TextView) view;
    view = finder.findById(source, R.id.report_jy_sampleitem);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.report_jy_sampleitem + "' for field 'report_jy_sampleitem' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_sampleitem = (TextView) view;
    // This field uses the platform id android.R.id.list rather than an app id, so the layout must
    // declare its ListView under that id.
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + android.R.id.list + "' for field 'report_jy_sampleitemlist' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_sampleitemlist = (ListView) view;
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.header_title + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (MarqueeTextView) view;
    view = finder.findById(source, R.id.header_right_large);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.header_right_large + "' for field 'right' was not found. If this field binding is optional add '@Optional'.");
    }
    target.right = (Button) view;
    // The left header button is not kept in a field. It is looked up only to attach a listener,
    // yet a missing view still fails the same way as a missing field.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '" + R.id.header_left_small + "' for method 'activtyFinish' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Each click is first reported to the crash-trail recorder together with the activity
          // class, then activtyFinish closes the screen.
          CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsReportJYDetailActivity.class);
          target.activtyFinish();
        }
      });
  }

  /**
   * Once this runs, the activity holds no references to the discarded views, and any use of these
   * fields throws NullPointerException until inject runs again.
   */
  public static void reset(com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity target) {
    target.report_jy_samplename = null;
    target.report_jy_sampleitem = null;
    target.report_jy_sampleitemlist = null;
    target.title = null;
    target.right = null;
  }
}
