/*
 * Saves RegisterSchedulingPeriodsListActivity's dayItem into a Bundle and restores it, keyed with
 * this class's full name as prefix so the entry stays distinct from others in the same Bundle.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

// Generated code from Icepick. Do not modify!
final class RegisterSchedulingPeriodsListActivity$$Icicle {
  private RegisterSchedulingPeriodsListActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "dayItem", target.dayItem);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingPeriodsListActivity target, Bundle state) {
    // A null Bundle restores nothing and leaves dayItem unchanged.
    if (state == null) {
      return;
    }
    target.dayItem = (com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient) state.getSerializable(BASE_KEY + "dayItem");
  }
}
