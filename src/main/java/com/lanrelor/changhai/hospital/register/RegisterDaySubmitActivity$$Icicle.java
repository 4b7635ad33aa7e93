/*
 * Saves the activity's dayItem into a state Bundle and reads it back, so the chosen outpatient day
 * survives the activity being recreated.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;

final class RegisterDaySubmitActivity$$Icicle {
  private RegisterDaySubmitActivity$$Icicle() { }

  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterDaySubmitActivity$$Icicle.";

  public static void saveInstanceState(RegisterDaySubmitActivity target, Bundle outState) {
    outState.putSerializable(BASE_KEY + "dayItem", target.dayItem);
  }

  public static void restoreInstanceState(RegisterDaySubmitActivity target, Bundle savedInstanceState) {
    // A null Bundle means there is nothing to restore, so dayItem keeps its current value.
    if (savedInstanceState == null) {
      return;
    }
    target.dayItem = (ListItemRegisterOutpatientDay) savedInstanceState.getSerializable(BASE_KEY + "dayItem");
  }
}
