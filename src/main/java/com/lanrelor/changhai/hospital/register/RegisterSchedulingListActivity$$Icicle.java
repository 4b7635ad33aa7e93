/*
 * Saves the activity's dayItem into a Bundle and reads it back, under a key prefixed with this
 * class's full name so the entry cannot clash with other keys in the same Bundle.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

// Generated code from Icepick. Do not modify!
final class RegisterSchedulingListActivity$$Icicle {
  private RegisterSchedulingListActivity$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterSchedulingListActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingListActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "dayItem", target.dayItem);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingListActivity target, Bundle state) {
    // A null Bundle means nothing was saved, so dayItem keeps its current value.
    if (state == null) {
      return;
    }
    target.dayItem = (com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient) state.getSerializable(BASE_KEY + "dayItem");
  }
}
