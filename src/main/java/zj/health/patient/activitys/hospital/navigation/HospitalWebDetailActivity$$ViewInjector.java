/*
 * Binds HospitalWebDetailActivity's three navigation buttons to its perhery, navigation and floor
 * methods. inject finds each view in source through the Finder and attaches a click listener that
 * reports the click to CrashTrail with the activity class, then calls the matching method on
 * target.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class HospitalWebDetailActivity$$ViewInjector {

  /**
   * Must run after the layout is set, since every lookup is required: the first missing view
   * throws IllegalStateException and the remaining listeners are never attached.
   */
  public static void inject(final Views.Finder finder, final HospitalWebDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.hospital_detail_navigation_perihery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427514' for method 'perhery' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalWebDetailActivity.class);
 target.perhery();
         }
      }
      );
    view = finder.findById(source, R.id.hospital_detail_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427512' for method 'navigation' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalWebDetailActivity.class);
 target.navigation();
         }
      }
      );
    view = finder.findById(source, R.id.hospital_detail_floor_navigation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427513' for method 'floor' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalWebDetailActivity.class);
 target.floor();
         }
      }
      );
  }

  /**
   * Nothing to clear: inject only attaches listeners and assigns no fields of target.
   */
  public static void reset(HospitalWebDetailActivity target) {
  }
}
