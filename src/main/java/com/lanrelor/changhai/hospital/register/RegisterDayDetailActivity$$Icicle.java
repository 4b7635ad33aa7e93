/*
 * Saves and restores RegisterDayDetailActivity's dayItem field in a Bundle as a Serializable under
 * a class-specific key, so the appointment shown survives the activity being recreated.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;

/**
 * Auto-generated Icicle code for RegisterDayDetailActivity
 *
 */
final class RegisterDayDetailActivity$$Icicle {
  /**
   * The prefix keeps the entry's key distinct within a shared Bundle. Save and restore must append
   * the same suffix, "dayItem".
   */
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterDayDetailActivity$$Icicle.";

  private RegisterDayDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterDayDetailActivity target, Bundle outState) {
    outState.putSerializable(BASE_KEY + "dayItem", target.dayItem);
  }

  public static void restoreInstanceState(RegisterDayDetailActivity target, Bundle savedInstanceState) {
    // A null bundle means a fresh start, so dayItem is left untouched.
    if (savedInstanceState == null) {
      return;
    }
    target.dayItem = (ListItemRegisterOutpatientDay) savedInstanceState.getSerializable(BASE_KEY + "dayItem");
  }
}
