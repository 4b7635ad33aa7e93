/*
 * Binds the name, distance and address text views of a ListItemHospitalPeriheryAdapter holder and
 * clears them in reset. Lookups run in field order: name, then distance, then address. The first
 * view not found throws an IllegalStateException naming the field, and the later fields stay
 * unset.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemHospitalPeriheryAdapter$ViewHolder$$ViewInjector {
  /**
   * Each found view is cast to TextView without a check, so a layout view of another type fails
   * with a ClassCastException here.
   */
  public static void inject(Views.Finder finder, final ListItemHospitalPeriheryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.hospital_perihery_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427760' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.hospital_perihery_distance);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427759' for field 'distance' was not found. If this field binding is optional add '@Optional'.");
    }
    target.distance = (TextView) view;
    view = finder.findById(source, R.id.hospital_perihery_address);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427761' for field 'address' was not found. If this field binding is optional add '@Optional'.");
    }
    target.address = (TextView) view;
  }

  public static void reset(ListItemHospitalPeriheryAdapter.ViewHolder target) {
    target.name = null;
    target.distance = null;
    target.address = null;
  }
}
