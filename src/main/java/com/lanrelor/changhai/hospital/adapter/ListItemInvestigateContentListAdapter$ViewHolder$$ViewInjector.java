/*
 * Looks up the seven views of one investigate question row (a text, three check boxes and three
 * row layouts) in the given source and stores them on the ViewHolder; reset nulls all seven. Each
 * lookup either yields a view or throws, so once inject returns every field is set.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemInvestigateContentListAdapter$ViewHolder$$ViewInjector {
  /**
   * Runs in a fixed order: content, then radio1 to radio3, then layout1 to layout3. The first id
   * not found throws IllegalStateException and leaves the later fields unassigned.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.adapter.ListItemInvestigateContentListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427420" + "' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout declares this id as a TextView; any other widget type would
    // throw ClassCastException here.
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, R.id.radio_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427765" + "' for field 'radio1' was not found. If this field binding is optional add '@Optional'.");
    }
    // Check boxes are bound rather than radio buttons, so only the holder's click handlers keep
    // the three boxes exclusive.
    target.radio1 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.radio_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427767" + "' for field 'radio2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radio2 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.radio_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427769" + "' for field 'radio3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radio3 = (android.widget.CheckBox) view;
    view = finder.findById(source, R.id.layout_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427764" + "' for field 'layout1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layout1 = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.layout_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427766" + "' for field 'layout2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layout2 = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.layout_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427768" + "' for field 'layout3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layout3 = (android.widget.LinearLayout) view;
  }

  /**
   * Clears the same seven fields inject set, dropping the holder's references to the row's views.
   */
  public static void reset(com.lanrelor.changhai.hospital.adapter.ListItemInvestigateContentListAdapter.ViewHolder target) {
    target.content = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
  }
}
