/*
 * Binds the activity's views by resource id and attaches its click handlers, one lookup at a time
 * in a fixed order. Any required lookup that returns null throws IllegalStateException naming the
 * id and the field or method, so a layout missing one of these ids fails during injection rather
 * than at first use. Each click listener first reports the click to the crash-trail agent, then
 * calls sms, submit or back on the activity. reset clears only the view fields; the listeners stay
 * attached to the views.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

public class RegisterSubmitPeriodsActivity$$ViewInjector {
  /**
   * finder decides how source is searched for each id. With the activity's Views.inject(this)
   * call, source is the activity itself, so its content view must already be set.
   */
  public static void inject(butterknife.Views.Finder finder, final com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity target, Object source) {
    // One local is reused for every lookup, so each check applies only to the view found just
    // above it.
    View view;
    view = finder.findById(source, R.id.register_doctor_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_doctor_info + "' for field 'registerInfo' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerInfo = (TextView) view;
    }
    view = finder.findById(source, R.id.register_doctor_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_doctor_date + "' for field 'registerdate' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerdate = (TextView) view;
    }
    view = finder.findById(source, R.id.register_doctor_week);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_doctor_week + "' for field 'registerWeek' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerWeek = (TextView) view;
    }
    view = finder.findById(source, R.id.register_doctor_day);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_doctor_day + "' for field 'registerDay' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerDay = (TextView) view;
    }
    view = finder.findById(source, R.id.register_doctor_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_doctor_time + "' for field 'registerNumber' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.registerNumber = (TextView) view;
    }
    view = finder.findById(source, R.id.register_patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_name + "' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientName = (EditText) view;
    }
    view = finder.findById(source, R.id.register_patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_phone + "' for field 'patientPhone' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientPhone = (EditText) view;
    }
    view = finder.findById(source, R.id.register_patient_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_idcard + "' for field 'idCard' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.idCard = (EditText) view;
    }
    view = finder.findById(source, R.id.register_patient_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_vf + "' for field 'patientVf' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientVf = (EditText) view;
    }
    // The verification button's id is looked up twice: first to store it in vfButton, then to
    // attach the listener that calls sms.
    view = finder.findById(source, R.id.register_patient_button_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_button_vf + "' for field 'vfButton' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.vfButton = (Button) view;
    }
    view = finder.findById(source, R.id.register_patient_button_vf);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_patient_button_vf + "' for method 'sms' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View p) {
          // The click is recorded before target.sms runs, so it is logged even if sms throws.
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(p, RegisterSubmitPeriodsActivity.class);
          target.sms();
        }
      });
    }
    // As with the verification button, the submit id is bound once as a field and once for the
    // click handler.
    view = finder.findById(source, R.id.register_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_submit + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submit = (Button) view;
    }
    view = finder.findById(source, R.id.register_submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.register_submit + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View p) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(p, RegisterSubmitPeriodsActivity.class);
          target.submit();
        }
      });
    }
    // The header's back control gets only a listener and no field, so reset has nothing to clear
    // for it.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_left_small + "' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View p) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(p, RegisterSubmitPeriodsActivity.class);
          target.back();
        }
      });
    }
  }

  /**
   * Only the eleven view fields are nulled; the click listeners set in inject are not removed, and
   * the activity's non-view fields keep their values.
   */
  public static void reset(com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity target) {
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
