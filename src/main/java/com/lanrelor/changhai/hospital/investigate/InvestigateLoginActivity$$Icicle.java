/*
 * Saves patient_id of the survey login activity into a Bundle and restores it, under a key
 * prefixed by BASE_KEY.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.os.Bundle;

/**
 * Icicle generated class. Do not modify.
 * @see com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity
 */
final class InvestigateLoginActivity$$Icicle {
  /**
   * The class-name prefix keeps this key apart from other entries in the same Bundle.
   */
  private static final java.lang.String BASE_KEY =
      "com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity$$Icicle.";

  private InvestigateLoginActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity target, android.os.Bundle outState) {
    outState.putString(BASE_KEY + "patient_id", target.patient_id);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity target, android.os.Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // A bundle without this key sets patient_id to null.
    target.patient_id = savedInstanceState.getString(BASE_KEY + "patient_id");
  }
}
