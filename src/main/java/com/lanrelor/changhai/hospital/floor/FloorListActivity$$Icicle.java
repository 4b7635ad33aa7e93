/*
 * Saves and restores a FloorListActivity's id and name in a Bundle. Each key is prefixed with this
 * class's full name, which keeps the entries apart from others in the same Bundle.
 */
package com.lanrelor.changhai.hospital.floor;

import android.os.Bundle;

final class FloorListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.floor.FloorListActivity$$Icicle.";

  private FloorListActivity$$Icicle() {
  }

  public static void saveInstanceState(FloorListActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "id", target.id);
    outState.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(FloorListActivity target, Bundle savedInstanceState) {
    // A null Bundle means a fresh start, so the fields keep their current values.
    if (savedInstanceState == null) {
      return;
    }
    // If a key is absent, getInt falls back to 0 and getString falls back to null.
    target.id = savedInstanceState.getInt(BASE_KEY + "id");
    target.name = savedInstanceState.getString(BASE_KEY + "name");
  }
}
