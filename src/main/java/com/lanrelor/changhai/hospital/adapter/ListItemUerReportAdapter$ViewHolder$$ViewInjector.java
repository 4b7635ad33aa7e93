/*
 * Binds the five TextViews of a report row to ListItemUerReportAdapter.ViewHolder fields by id
 * through the Finder, in the fixed order type, test_name, create_time, name, report_no. A missing
 * id throws IllegalStateException at once, leaving that field and the later ones null. reset nulls
 * all five.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemUerReportAdapter$ViewHolder$$ViewInjector
{
  /**
   * Views.inject passes the holder's row view as source. Each lookup's result is cast to TextView,
   * so another widget type under an id fails with ClassCastException.
   */
  public static void inject(Views.Finder finder, final ListItemUerReportAdapter.ViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427574' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.type = ((TextView)view);
    view = finder.findById(source, R.id.test_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427820' for field 'test_name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.test_name = ((TextView)view);
    view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427821' for field 'create_time' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.create_time = ((TextView)view);
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427570' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.name = ((TextView)view);
    view = finder.findById(source, R.id.report_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427822' for field 'report_no' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.report_no = ((TextView)view);
  }
  
  /**
   * Clears only the holder's references; the row views and their text are not touched.
   */
  public static void reset(ListItemUerReportAdapter.ViewHolder holder)
  {
    holder.type = null;
    holder.test_name = null;
    holder.create_time = null;
    holder.name = null;
    holder.report_no = null;
  }
}
