/*
 * Saves and restores the faculty_id field of OnLineDoctorListActivity in a Bundle. The key is
 * prefixed with BASE_KEY so it cannot clash with other entries. The activity reaches these methods
 * through Icepick's Bundles calls.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class OnLineDoctorListActivity$$Icicle{
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.OnLineDoctorListActivity$$Icicle.";

  private OnLineDoctorListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineDoctorListActivity object, Bundle outState) {
    outState.putInt(BASE_KEY + "faculty_id", object.faculty_id);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineDoctorListActivity object, Bundle state) {
    if (state == null) {
      return;
    }
    // If the Bundle lacks the key, getInt yields 0.
    object.faculty_id = state.getInt(BASE_KEY + "faculty_id");
  }
}
