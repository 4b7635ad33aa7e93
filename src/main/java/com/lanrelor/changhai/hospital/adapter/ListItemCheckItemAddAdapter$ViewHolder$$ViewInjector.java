/*
 * Binds the row views of ListItemCheckItemAddAdapter.ViewHolder. inject looks up each view by a
 * fixed ID through the given Finder, casts it to the field's widget type and stores it on the
 * holder, and reset clears the same eight fields. The click on jyd_2_type_1 is wired here as well,
 * so the holder's jyd_2_type_1() can only run after inject has finished. A view missing from the
 * source stops binding with an IllegalStateException that names the field, and every field after
 * it stays unset.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class ListItemCheckItemAddAdapter$ViewHolder$$ViewInjector {
  /**
   * The steps run in a fixed order and share one view variable, and each lookup overwrites it. The
   * click binding has to sit right after the jyd_2_type_1 lookup so the listener lands on that
   * view and not on jyd_2_type_2.
   */
  public static void inject(final Views.Finder finder, final ListItemCheckItemAddAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427781);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427781"
          + "' for field 'jyd_1_layout' was not found. If this field binding is optional add '@Optional'.");
    } else {
    // The cast throws ClassCastException if the layout puts a different widget type under this ID.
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
    // The listener captures target, so the holder stays reachable from the view for as long as the
    // listener is set. Each click first records the event with CrashTrail, tagged with the adapter
    // class, and then calls jyd_2_type_1().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          CrashTrail.getInstance().onClickEventEnter(p0, ListItemCheckItemAddAdapter.class);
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
   * Nulls every view field that inject set; the click listener stays on its view.
   */
  public static void reset(ListItemCheckItemAddAdapter.ViewHolder target) {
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
