/*
 * Wires HospitalperiheryActivity's views: it assigns the map view, the sliding layer and four
 * category buttons to the activity's fields and attaches click listeners. All four category
 * buttons call the single medicineStore(View) method, which tells them apart by view id. The
 * header's small right button calls open. Each listener first reports the click to CrashTrail with
 * the activity class, and reset clears the six assigned fields.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Views;

import com.baidu.mapapi.map.MapView;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

public class HospitalperiheryActivity$$ViewInjector {

  /**
   * Must run after setContentView, because every view is required: the first one not found stops
   * binding with IllegalStateException, leaving later fields null and later listeners unattached.
   */
  public static void inject(final Views.Finder finder, final HospitalperiheryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.mapview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427339' for field 'mMapView' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the view with this id is a MapView; any other type throws
    // ClassCastException here.
    target.mMapView = (MapView) view;
    view = finder.findById(source, R.id.sliding_layer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427523' for field 'layer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layer = (SlidingLayer) view;
    view = finder.findById(source, R.id.hospital_perihery_bank);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427521' for field 'bank' was not found. If this field binding is optional add '@Optional'.");
    }
    target.bank = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427521' for method 'medicineStore' was not found. If this method binding is optional add '@Optional'.");
    }
    // The clicked view is passed through so medicineStore can map the bank id to flag 3.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalperiheryActivity.class);
 target.medicineStore(view);
         }
      }
      );
    view = finder.findById(source, R.id.hospital_perihery_hotel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427520' for field 'hotel' was not found. If this field binding is optional add '@Optional'.");
    }
    target.hotel = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427520' for method 'medicineStore' was not found. If this method binding is optional add '@Optional'.");
    }
    // Same shared handler as the bank button; medicineStore maps the hotel id to flag 2.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalperiheryActivity.class);
 target.medicineStore(view);
         }
      }
      );
    view = finder.findById(source, R.id.hospital_perihery_medicine_store);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427519' for field 'medicineStore' was not found. If this field binding is optional add '@Optional'.");
    }
    target.medicineStore = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427519' for method 'medicineStore' was not found. If this method binding is optional add '@Optional'.");
    }
    // Same shared handler; the medicine store id maps to flag 1.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalperiheryActivity.class);
 target.medicineStore(view);
         }
      }
      );
    view = finder.findById(source, R.id.hospital_perihery_station);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'station' was not found. If this field binding is optional add '@Optional'.");
    }
    target.station = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for method 'medicineStore' was not found. If this method binding is optional add '@Optional'.");
    }
    // Same shared handler; the station id maps to flag 4.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalperiheryActivity.class);
 target.medicineStore(view);
         }
      }
      );
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'open' was not found. If this method binding is optional add '@Optional'.");
    }
    // open toggles the sliding layer, so repeated taps open and close it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalperiheryActivity.class);
 target.open();
         }
      }
      );
  }

  /**
   * Only the injected fields are nulled; the click listeners stay attached to the views.
   */
  public static void reset(HospitalperiheryActivity target) {
    target.mMapView = null;
    target.layer = null;
    target.bank = null;
    target.hotel = null;
    target.medicineStore = null;
    target.station = null;
  }
}
