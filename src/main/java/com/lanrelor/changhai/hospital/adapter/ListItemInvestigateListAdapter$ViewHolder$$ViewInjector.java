/*
 * Binds the single name text view of the investigate list's ViewHolder, throwing
 * IllegalStateException if the source lacks it, and nulls the field on reset.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemInvestigateListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemInvestigateListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427813" + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast requires the view under this id to be a TextView.
    target.name = (android.widget.TextView) view;
  }

  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemInvestigateListAdapter.ViewHolder target) {
    target.name = null;
  }
}
