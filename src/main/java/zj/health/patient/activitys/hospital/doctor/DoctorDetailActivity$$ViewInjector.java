/*
 * Binds the seven view fields of DoctorDetailActivity to views in its layout and clears them
 * again. inject looks up each id through the finder, throws IllegalStateException if a view is
 * missing, and casts and assigns it; reset sets the same seven fields to null.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class DoctorDetailActivity$$ViewInjector {
  /**
   * Fields are bound in the order shown. If one view is missing, the fields before it stay
   * assigned and the rest stay unset. A view of the wrong type fails the cast with
   * ClassCastException.
   */
  public static void inject(Views.Finder finder, final DoctorDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.doctor_detail_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427445' for field 'imageView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imageView = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.doctor_detail_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427446' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.doctor_detail_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427447' for field 'position' was not found. If this field binding is optional add '@Optional'.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, R.id.doctor_detail_good_at);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427448' for field 'good' was not found. If this field binding is optional add '@Optional'.");
    }
    target.good = (TextView) view;
    view = finder.findById(source, R.id.doctor_detail_out_patient_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427449' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.doctor_detail_out_patient_place);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427450' for field 'place' was not found. If this field binding is optional add '@Optional'.");
    }
    target.place = (TextView) view;
    view = finder.findById(source, R.id.doctor_detail_out_patient_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427451' for field 'fee' was not found. If this field binding is optional add '@Optional'.");
    }
    target.fee = (TextView) view;
  }

  public static void reset(DoctorDetailActivity target) {
    target.imageView = null;
    target.name = null;
    target.position = null;
    target.good = null;
    target.time = null;
    target.place = null;
    target.fee = null;
  }
}
