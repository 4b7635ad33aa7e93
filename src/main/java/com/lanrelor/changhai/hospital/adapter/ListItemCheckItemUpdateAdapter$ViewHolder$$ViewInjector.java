/*
 * Binds the row views of ListItemCheckItemUpdateAdapter.ViewHolder. inject finds each view by a
 * fixed ID through the Finder, casts it to the field's widget type and assigns it, and reset sets
 * the same eight fields back to null. The jyd_2_type_1 view also gets a click listener that calls
 * the holder's jyd_2_type_1(). If any lookup returns null, binding stops with an
 * IllegalStateException that names the field, and every later field stays unset.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class ListItemCheckItemUpdateAdapter$ViewHolder$$ViewInjector {
  /**
   * All lookups reuse one view variable. The click binding follows the jyd_2_type_1 lookup
   * directly so it attaches to that view before the variable is overwritten by the jyd_2_type_2
   * lookup.
   */
  public static void inject(final Views.Finder finder, final ListItemCheckItemUpdateAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427781);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427781"
          + "' for field 'jyd_1_layout' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_1_layout = (LinearLayout) view;
  }
    view = finder.findById(source, 2131427785);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427785"
          + "' for field 'jyd_2_layout' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_2_layout = (LinearLayout) view;
  }
    view = finder.findById(source, 2131427782);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427782"
          + "' for field 'jyd_1_name' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_1_name = (TextView) view;
  }
    view = finder.findById(source, 2131427783);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427783"
          + "' for field 'jyd_1_value' was not found. If this field binding is optional add '@Optional'.");
    } else {
    // A view of another widget type under this ID makes the cast throw ClassCastException.
    target.jyd_1_value = (EditText) view;
  }
    view = finder.findById(source, 2131427784);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427784"
          + "' for field 'jyd_1_unit' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_1_unit = (TextView) view;
  }
    view = finder.findById(source, 2131427786);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427786"
          + "' for field 'jyd_2_name' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_2_name = (TextView) view;
  }
    view = finder.findById(source, 2131427787);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427787"
          + "' for field 'jyd_2_type_1' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_2_type_1 = (TextView) view;
  }
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427787"
          + "' for method 'jyd_2_type_1' was not found. If this method binding is optional add '@Optional'.");
    } else {
    // Each click is first reported to CrashTrail with the adapter class and the clicked view, then
    // forwarded to target.jyd_2_type_1(). Because the listener holds target, the holder lives as
    // long as the view keeps the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ListItemCheckItemUpdateAdapter.class);
          target.jyd_2_type_1();
        }
      });
  }
    view = finder.findById(source, 2131427788);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427788"
          + "' for field 'jyd_2_type_2' was not found. If this field binding is optional add '@Optional'.");
    } else {
    target.jyd_2_type_2 = (TextView) view;
  }
  }
  /**
   * Clears each view field set by inject; the click listener set there is not removed.
   */
  public static void reset(ListItemCheckItemUpdateAdapter.ViewHolder target) {
    target.jyd_1_layout = null;
    target.jyd_2_layout = null;
    target.jyd_1_name = null;
    target.jyd_1_value = null;
    target.jyd_1_unit = null;
    target.jyd_2_name = null;
    target.jyd_2_type_1 = null;
    target.jyd_2_type_2 = null;
  }
}
