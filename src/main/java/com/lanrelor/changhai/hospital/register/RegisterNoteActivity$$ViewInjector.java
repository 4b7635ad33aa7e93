/*
 * Binds the six views that RegisterNoteActivity works with and clears them again. inject looks up
 * each id through the given Views.Finder against source, casts the view to the field's declared
 * type and throws IllegalStateException as soon as one id is not found. reset sets the same six
 * fields back to null. inject has to run after the activity's layout is set, because the lookups
 * only find views that are already in source.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class RegisterNoteActivity$$ViewInjector {
  /**
   * One local is reused for every lookup, in this order: the four submit buttons, the note panel,
   * then the toggle text. A miss throws before the remaining fields are assigned, so fields bound
   * earlier keep their new views and later ones keep their old values.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.register.RegisterNoteActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_submit_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427636' for field 'register_submit_1' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes this id belongs to a Button in the layout. Any other widget type under the
    // id throws ClassCastException here, not at first use.
    target.register_submit_1 = (Button) view;
    view = finder.findById(source, R.id.register_submit_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427637' for field 'register_submit_2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_2 = (Button) view;
    view = finder.findById(source, R.id.register_submit_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427638' for field 'register_submit_3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_3 = (Button) view;
    view = finder.findById(source, R.id.register_submit_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427639' for field 'register_submit_4' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_submit_4 = (Button) view;
    view = finder.findById(source, R.id.register_note_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427634' for field 'register_note_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_note_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.register_open);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427635' for field 'register_open' was not found. If this field binding is optional add '@Optional'.");
    }
    target.register_open = (TextView) view;
  }

  /**
   * After reset, any access to these fields before the next inject sees null.
   */
  public static void reset(com.lanrelor.changhai.hospital.register.RegisterNoteActivity target) {
    target.register_submit_1 = null;
    target.register_submit_2 = null;
    target.register_submit_3 = null;
    target.register_submit_4 = null;
    target.register_note_layout = null;
    target.register_open = null;
  }
}
