/*
 * Binds RegisterDayDetailActivity's eight view fields by looking up each layout id through the
 * given finder on source, and unbinds them in reset. Every lookup is required. The first id not
 * found throws IllegalStateException, which leaves the earlier fields already set and the later
 * ones untouched. reset sets all eight fields back to null so the activity no longer holds the
 * views.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

/**
 * Auto-generated injector for RegisterDayDetailActivity
 *
 */
public class RegisterDayDetailActivity$$ViewInjector {
  /**
   * The finder decides how source is searched. Each cast assumes the layout uses a TextView, or a
   * Button for register_back, under that id; any other view type throws ClassCastException.
   */
  public static void inject(Views.Finder finder, final RegisterDayDetailActivity target, Object source) {
    View view;
    // Each block repeats the same pattern: find the view, throw if it is absent, then cast it and
    // assign it to its field.
    view = finder.findById(source, R.id.register_depart_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427593' for field 'departText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.departText = (TextView) view;

    view = finder.findById(source, R.id.register_date_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427594' for field 'dateText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.dateText = (TextView) view;

    view = finder.findById(source, R.id.register_fee_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427595' for field 'feeText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.feeText = (TextView) view;

    view = finder.findById(source, R.id.register_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427596' for field 'nameText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameText = (TextView) view;

    view = finder.findById(source, R.id.register_number_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427598' for field 'numberText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.numberText = (TextView) view;

    view = finder.findById(source, R.id.register_idcard_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427599' for field 'idcardText' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idcardText = (TextView) view;

    view = finder.findById(source, R.id.register_note);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427600' for field 'register_note' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_note = (TextView) view;

    // This is the only Button. RegisterDayDetailActivity attaches its return-to-home click
    // listener to it.
    view = finder.findById(source, R.id.register_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427601' for field 'register_back' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_back = (Button) view;
  }

  /**
   * Mirrors inject field for field. A binding added to inject must also be cleared here.
   */
  public static void reset(RegisterDayDetailActivity target) {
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
