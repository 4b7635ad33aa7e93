/*
 * Binds QuestionNaireActivty's list, progress bar and empty-text view by looking up each id
 * through the Finder. A missing view throws IllegalStateException, and reset nulls all three
 * fields.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class QuestionNaireActivty$$ViewInjector {
  public static void inject(Views.Finder finder, QuestionNaireActivty target, Object source) {
    View view;
    // The list and empty views use the platform's android.R ids, not the app's R, so the layout
    // must declare those system ids.
    view = finder.findById(source, android.R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
    view = finder.findById(source, R.id.pb_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427458' for field 'pd_loading' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pd_loading = (ProgressBar) view;
    view = finder.findById(source, android.R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
  }

  /**
   * After reset the three fields stay null until inject runs again.
   */
  public static void reset(QuestionNaireActivty target) {
    target.listview = null;
    target.pd_loading = null;
    target.empty = null;
  }
}
