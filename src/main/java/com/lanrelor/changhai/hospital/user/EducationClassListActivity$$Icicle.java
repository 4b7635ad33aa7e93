/*
 * Saves the activity's patient_id into a Bundle under a key prefixed with this class's qualified
 * name, and restore reads it back from that same key.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;

final class EducationClassListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.user.EducationClassListActivity$$Icicle.";

  private EducationClassListActivity$$Icicle() {
  }

  public static void saveInstanceState(EducationClassListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "patient_id", target.patient_id);
  }

  public static void restoreInstanceState(EducationClassListActivity target, Bundle state) {
    // A null Bundle skips restoring. A non-null Bundle without the key gives patient_id 0.
    if (state == null) {
      return;
    }
    target.patient_id = state.getLong(BASE_KEY + "patient_id");
  }
}
