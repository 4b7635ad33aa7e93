/*
 * Binds the four views of a lab result row to the ViewHolder's fields. Each id is looked up in the
 * source, and a missing view throws IllegalStateException naming the field. A found view is cast
 * to the field's type, so a view of another type throws ClassCastException. reset clears the same
 * fields to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class HealthRecordsReportJYDetailAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, final HealthRecordsReportJYDetailAdapter.ViewHolder target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.report_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427810' for field 'report_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_name = (TextView)view;
    
    // The report_number view goes into the field report_code.
    view = finder.findById(source, R.id.report_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427811' for field 'report_code' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_code = (TextView)view;
    
    view = finder.findById(source, R.id.report_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427812' for field 'report_time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.report_time = (TextView)view;
    
    view = finder.findById(source, R.id.ico_list_item);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427809' for field 'ico_list_item' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico_list_item = (ImageView)view;
    
  }
  
  /**
   * Drops the view references held by the holder, so init must not run again until inject has
   * rebound them.
   */
  public static void reset(HealthRecordsReportJYDetailAdapter.ViewHolder target)
  {
    target.report_name = null;
    target.report_code = null;
    target.report_time = null;
    target.ico_list_item = null;
  }
}
