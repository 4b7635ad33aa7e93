/*
 * Binds the eleven view fields of RegisterSubmitActivity to views looked up by id in source, then
 * wires the header's left button to the activity's back method. Lookups run in a fixed order, and
 * the first missing id throws IllegalStateException naming the field. Fields bound before that
 * point stay set and later ones stay unset. reset nulls the same eleven fields but leaves the
 * click listener in place.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class RegisterSubmitActivity$$ViewInjector {
  /**
   * Ids are looked up in source through the finder; target is final so the anonymous listener
   * below can reach it.
   */
  public static void inject(Views.Finder finder, final RegisterSubmitActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_doctor_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427603' for field 'registerInfo' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The null test does not check the widget type, so a different widget under this id fails
      // with ClassCastException rather than with the message above.
      target.registerInfo = (TextView)view;
    }

    view = finder.findById(source, R.id.register_doctor_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427604' for field 'registerdate' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerdate = (TextView)view;
    }

    view = finder.findById(source, R.id.register_doctor_week);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427640' for field 'registerWeek' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerWeek = (TextView)view;
    }

    view = finder.findById(source, R.id.register_doctor_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427641' for field 'registerDay' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerDay = (TextView)view;
    }

    view = finder.findById(source, R.id.register_doctor_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427642' for field 'registerNumber' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerNumber = (TextView)view;
    }

    view = finder.findById(source, R.id.register_patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427609' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // From here four fields are EditText inputs that validateForm reads, so the layout must use
      // editable widgets for these ids.
      target.patientName = (EditText)view;
    }

    view = finder.findById(source, R.id.register_patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427610' for field 'patientPhone' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientPhone = (EditText)view;
    }

    view = finder.findById(source, R.id.register_patient_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427611' for field 'idCard' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.idCard = (EditText)view;
    }

    view = finder.findById(source, R.id.register_patient_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427608' for field 'patientVf' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientVf = (EditText)view;
    }

    view = finder.findById(source, R.id.register_patient_button_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427643' for field 'vfButton' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // vfButton is kept as a field because the countdown timer changes its background, text and
      // clickability.
      target.vfButton = (Button)view;
    }

    view = finder.findById(source, R.id.register_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427644' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submit = (Button)view;
    }

    // This view is stored in no field and only receives the back listener, which is why reset has
    // nothing to null for it.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View clickedView) {
          // The click is recorded with CrashTrail before back runs, so the record exists even if
          // back throws.
          CrashTrail.getInstance().onClickEventEnter(clickedView, RegisterSubmitActivity.class);
          target.back();
        }
      });
    }
  }

  /**
   * Drops the references to the bound views but does not detach the header listener, which still
   * holds target.
   */
  public static void reset(RegisterSubmitActivity target) {
    target.registerInfo = null;
    target.registerdate = null;
    target.registerWeek = null;
    target.registerDay = null;
    target.registerNumber = null;
    target.patientName = null;
    target.patientPhone = null;
    target.idCard = null;
    target.patientVf = null;
    target.vfButton = null;
    target.submit = null;
  }
}
