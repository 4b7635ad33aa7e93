/*
 * Binds eight views from RegisterDetailActivity's layout to its fields by id, and can clear them
 * again. inject looks up each id through the supplied finder on the source. It casts the first
 * seven views to TextView and register_back to Button. At the first missing view it stops with
 * IllegalStateException, so fields bound before that point stay set and later ones stay untouched.
 * reset sets every bound field back to null.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class RegisterDetailActivity$$ViewInjector {
  /**
   * Views.inject(this) in RegisterDetailActivity.onCreate leads here. It must run after
   * setContentView, or the first lookup fails and throws.
   */
  public static void inject(Views.Finder finder, final RegisterDetailActivity target, Object source) {
    // One local variable is reused for every lookup; each result is null-checked before it is cast
    // and assigned.
    View view;
    view = finder.findById(source, R.id.register_depart_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_depart_text + "' for field 'departText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.departText = (TextView) view;
    view = finder.findById(source, R.id.register_date_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_date_text + "' for field 'dateText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.dateText = (TextView) view;
    view = finder.findById(source, R.id.register_fee_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_fee_text + "' for field 'feeText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feeText = (TextView) view;
    view = finder.findById(source, R.id.register_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_name_text + "' for field 'nameText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameText = (TextView) view;
    view = finder.findById(source, R.id.register_number_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_number_text + "' for field 'numberText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.numberText = (TextView) view;
    view = finder.findById(source, R.id.register_idcard_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_idcard_text + "' for field 'idcardText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idcardText = (TextView) view;
    view = finder.findById(source, R.id.register_note);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_note + "' for field 'register_note' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_note = (TextView) view;
    view = finder.findById(source, R.id.register_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + R.id.register_back + "' for field 'register_back' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view with this id that is not a Button would throw ClassCastException here instead of the
    // missing-view error.
    target.register_back = (Button) view;
  }

  /**
   * After this, code in the activity that touches these fields, such as InitDate, would hit null
   * references.
   */
  public static void reset(RegisterDetailActivity target) {
    target.departText = null;
    target.dateText = null;
    target.feeText = null;
    target.nameText = null;
    target.numberText = null;
    target.idcardText = null;
    target.register_note = null;
    target.register_back = null;
  }
}
