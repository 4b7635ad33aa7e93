/*
 * Binds the single header text view of the investigate list's TitleViewHolder to its field, and
 * clears that field again on reset.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemInvestigateContentListAdapter$TitleViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemInvestigateContentListAdapter.TitleViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.tip);
    // A missing view fails at once with IllegalStateException, so the field is never left null for
    // init to hit later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427531" + "' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (android.widget.TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemInvestigateContentListAdapter.TitleViewHolder target) {
    target.content = null;
  }
}
