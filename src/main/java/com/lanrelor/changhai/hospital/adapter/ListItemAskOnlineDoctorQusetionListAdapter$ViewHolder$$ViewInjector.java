/*
 * Binds the three child views of a doctor-question row to the fields of
 * ListItemAskOnlineDoctorQusetionListAdapter.ViewHolder, and clears them again in reset. inject
 * looks the views up through the given finder in the order user_name, content, rating_bar.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemAskOnlineDoctorQusetionListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemAskOnlineDoctorQusetionListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_name);
    // A missing view stops binding with IllegalStateException. Fields assigned before it keep
    // their views, and later ones stay unset; a view of another type fails on the cast with
    // ClassCastException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427715' for field 'userName' was not found. If this field binding is optional add '@Optional'.");
    }
    target.userName = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427420' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, R.id.rating_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427744' for field 'ratingBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ratingBar = (RatingBar) view;
  }

  public static void reset(ListItemAskOnlineDoctorQusetionListAdapter.ViewHolder target) {
    target.userName = null;
    target.content = null;
    target.ratingBar = null;
  }
}
