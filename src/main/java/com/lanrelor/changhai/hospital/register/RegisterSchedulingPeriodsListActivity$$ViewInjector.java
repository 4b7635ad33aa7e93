/*
 * Looks up the four detail TextViews of RegisterSchedulingPeriodsListActivity by id and assigns
 * them to its fields, and reset clears those fields. A missing view ends injection with an
 * IllegalStateException naming the field, leaving any fields already bound in place.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class RegisterSchedulingPeriodsListActivity$$ViewInjector {
  /**
   * Views are found through finder in source and cast to TextView; a view of a different class
   * there would throw ClassCastException rather than the state error.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_scheduling_depart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427647' for field 'tDepart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tDepart = (TextView) view;
    view = finder.findById(source, R.id.register_scheduling_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427619' for field 'tType' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tType = (TextView) view;
    view = finder.findById(source, R.id.register_scheduling_location);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427648' for field 'tLocation' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tLocation = (TextView) view;
    view = finder.findById(source, R.id.register_scheduling_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427649' for field 'tPrivate' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tPrivate = (TextView) view;
  }

  /**
   * After reset the target holds no references to the views.
   */
  public static void reset(com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListActivity target) {
    target.tDepart = null;
    target.tType = null;
    target.tLocation = null;
    target.tPrivate = null;
  }
}
