/*
 * Binds a QuestionNaireAdapter.ViewHolder's key field to the list_text view found in source and
 * throws IllegalStateException when that view is absent; reset sets the field back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class QuestionNaireAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final QuestionNaireAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427757' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(QuestionNaireAdapter.ViewHolder target) {
    target.key = null;
  }
}
