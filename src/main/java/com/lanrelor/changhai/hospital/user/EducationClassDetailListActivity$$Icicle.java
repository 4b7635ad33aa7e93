/*
 * Saves the activity's group_id and name into a Bundle and restores them from it. Both steps use
 * keys prefixed with this class's qualified name, so restore reads exactly the keys that save
 * wrote.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;

final class EducationClassDetailListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.user.EducationClassDetailListActivity$$Icicle.";

  private EducationClassDetailListActivity$$Icicle() {
  }

  public static void saveInstanceState(EducationClassDetailListActivity target, Bundle state) {
    state.putInt(BASE_KEY + "group_id", target.group_id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(EducationClassDetailListActivity target, Bundle state) {
    // A null Bundle means there is no saved state, so the fields keep their current values. A
    // non-null Bundle that lacks a key gives 0 for group_id and null for name.
    if (state == null) {
      return;
    }
    target.group_id = state.getInt(BASE_KEY + "group_id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
