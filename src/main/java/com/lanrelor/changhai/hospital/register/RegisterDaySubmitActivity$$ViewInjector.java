/*
 * Looks up each view of RegisterDaySubmitActivity's layout through a Views.Finder and stores it in
 * the matching field. When a view is absent it fails fast with an IllegalStateException that names
 * the field. It also wires the header's back button to the activity's back method, recording the
 * click with CrashTrail first. reset drops the view fields so the activity stops holding them, but
 * leaves that click listener in place. inject must run after the layout is set, since every lookup
 * searches the given source.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class RegisterDaySubmitActivity$$ViewInjector {
  /**
   * For the activity, Views.inject(this) passes the activity itself as source, so its content view
   * must already be set.
   */
  public static void inject(Views.Finder finder, final RegisterDaySubmitActivity target, Object source) {
    // One local is reused for every lookup; each value is checked and stored before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, R.id.register_doctor_info);
    // Every binding here is required: the first absent id stops injection, leaving the fields
    // after it unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427603" + "' for field 'doctorInfo' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout declares this id as a TextView; any other widget type throws
    // ClassCastException here.
    target.doctorInfo = (TextView) view;
    view = finder.findById(source, R.id.register_doctor_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427604" + "' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.register_doctor_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427605" + "' for field 'price' was not found. If this field binding is optional add '@Optional'.");
    }
    target.price = (TextView) view;
    view = finder.findById(source, R.id.register_doctor_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427606" + "' for field 'location' was not found. If this field binding is optional add '@Optional'.");
    }
    target.location = (TextView) view;
    view = finder.findById(source, R.id.guahaohelp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427607" + "' for field 'guahaohelp' was not found. If this field binding is optional add '@Optional'.");
    }
    target.guahaohelp = (TextView) view;
    view = finder.findById(source, R.id.register_patient_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427608" + "' for field 'patientNum' was not found. If this field binding is optional add '@Optional'.");
    }
    // register_patient_vf is bound as an EditText holding the patient number, which the activity's
    // validation checks first.
    target.patientNum = (EditText) view;
    view = finder.findById(source, R.id.register_patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427609" + "' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.patientName = (EditText) view;
    view = finder.findById(source, R.id.register_patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427610" + "' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phone = (EditText) view;
    view = finder.findById(source, R.id.register_patient_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427611" + "' for field 'idcard' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idcard = (EditText) view;
    view = finder.findById(source, R.id.register_submit_icbc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427613" + "' for field 'register_submit_icbc' was not found. If this field binding is optional add '@Optional'.");
    }
    // The five payment rows are bound as LinearLayouts; the activity attaches their click
    // listeners itself in InitDate rather than here.
    target.register_submit_icbc = (LinearLayout) view;
    view = finder.findById(source, R.id.register_submit_ccb);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427615" + "' for field 'register_submit_ccb' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_ccb = (LinearLayout) view;
    view = finder.findById(source, R.id.register_submit_pingan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427616" + "' for field 'register_submit_pingan' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_pingan = (LinearLayout) view;
    view = finder.findById(source, R.id.register_submit_zhifubao);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427612" + "' for field 'register_submit_zhifubao' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_zhifubao = (LinearLayout) view;
    view = finder.findById(source, R.id.register_submit_ghw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427614" + "' for field 'register_submit_ghw' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_ghw = (LinearLayout) view;
    // This lookup serves a method binding, so the view is not stored in a field; only a listener
    // is attached to it.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131427331" + "' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
      @Override public void onClick(
        View clicked
      ) {
        // The click is logged before back() runs, so the trail records it even if back() throws.
        CrashTrail.getInstance().onClickEventEnter(clicked, RegisterDaySubmitActivity.class);

        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the back button keeps its listener, which still refers to target.
   */
  public static void reset(RegisterDaySubmitActivity target) {
    target.doctorInfo = null;
    target.date = null;
    target.price = null;
    target.location = null;
    target.guahaohelp = null;
    target.patientNum = null;
    target.patientName = null;
    target.phone = null;
    target.idcard = null;
    target.register_submit_icbc = null;
    target.register_submit_ccb = null;
    target.register_submit_pingan = null;
    target.register_submit_zhifubao = null;
    target.register_submit_ghw = null;
  }
}
