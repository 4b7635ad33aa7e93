/*
 * Binds the report search screen's two radio buttons and two text fields to the activity's fields
 * and routes four clicks to its methods. inject looks up each view by id and throws
 * IllegalStateException the moment a required one is missing. Both radio buttons are stored in
 * fields and also get click listeners, while the submit and help buttons get listeners only. Every
 * click is reported to CrashTrail before the activity method runs. reset nulls the four view
 * fields.
 */
package com.lanrelor.changhai.hospital.report;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class ReportMainActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener captures it.
   */
  public static void inject(Views.Finder finder, final ReportMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_jyd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427664' for field 'rb_jyd' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rb_jyd = (RadioButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427664' for method 'report_jyd' was not found. If this method binding is optional add '@Optional'.");
    }
    // Clicking the first radio button calls report_jyd, which passes true to ViewUtils.setGone for
    // the name field.
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMainActivity.class);
                target.report_jyd();
              }
            }
    );
    view = finder.findById(source, R.id.report_jcd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427665' for field 'rb_jcd' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rb_jcd = (RadioButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427665' for method 'report_jcd' was not found. If this method binding is optional add '@Optional'.");
    }
    // Clicking the second radio button calls report_jcd, which passes false to ViewUtils.setGone
    // for the name field.
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMainActivity.class);
                target.report_jcd();
              }
            }
    );
    view = finder.findById(source, R.id.report_patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427666' for field 'report_patient_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_patient_name = (EditText) view;
    view = finder.findById(source, R.id.report_patient_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427667' for field 'report_patient_code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_patient_code = (EditText) view;
    // Submit and help have no fields; they are looked up only to attach listeners.
    view = finder.findById(source, R.id.report_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427668' for method 'report_submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMainActivity.class);
                // report_submit checks the inputs and chooses which list screen to open.
                target.report_submit();
              }
            }
    );
    view = finder.findById(source, R.id.report_get_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427669' for method 'report_get_help' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportMainActivity.class);
                // report_get_help starts ReportHelpActivity.
                target.report_get_help();
              }
            }
    );
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on their views.
   */
  public static void reset(ReportMainActivity target) {
    target.rb_jyd = null;
    target.rb_jcd = null;
    target.report_patient_name = null;
    target.report_patient_code = null;
  }
}
