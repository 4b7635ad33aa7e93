/*
 * Binds the detail screen's views to the activity's fields and its two header buttons to its
 * methods. inject looks up each view by id through the given finder and source. It throws
 * IllegalStateException as soon as a required one is missing, so a layout lacking any of these ids
 * fails at bind time rather than later with a null field. Each click first reports the tap to
 * CrashTrail and then calls the activity method. reset nulls the four view fields and does not
 * touch the listeners.
 */
package com.lanrelor.changhai.hospital.report;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;

public class ReportJYDetailActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   */
  public static void inject(Views.Finder finder, final ReportJYDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_jy_samplename);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427661' for field 'report_jy_samplename' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_samplename = (TextView) view;
    view = finder.findById(source, R.id.report_jy_sampleitem);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427663' for field 'report_jy_sampleitem' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_sampleitem = (TextView) view;
    // This lookup uses the platform id android.R.id.list rather than an app id, so the layout must
    // give its ListView that id.
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'report_jy_sampleitemlist' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_jy_sampleitemlist = (ListView) view;
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (MarqueeTextView) view;
    // The header's left button has no field; it is looked up only to attach the listener that
    // finishes the activity.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'activtyFinish' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportJYDetailActivity.class);
                target.activtyFinish();
              }
            }
    );
    view = finder.findById(source, R.id.header_right_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427332' for method 'save' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportJYDetailActivity.class);
                target.save();
              }
            }
    );
  }

  public static void reset(ReportJYDetailActivity target) {
    target.report_jy_samplename = null;
    target.report_jy_sampleitem = null;
    target.report_jy_sampleitemlist = null;
    target.title = null;
  }
}
