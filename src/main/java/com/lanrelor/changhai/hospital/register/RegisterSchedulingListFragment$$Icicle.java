/*
 * Writes the fragment's name, time and type fields into a Bundle and reads them back, each under a
 * key prefixed with this class's full name.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

// Generated code from Icepick. Do not modify!
final class RegisterSchedulingListFragment$$Icicle {
  private RegisterSchedulingListFragment$$Icicle() {
  }

  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterSchedulingListFragment$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingListFragment target, Bundle state) {
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "time", target.time);
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterSchedulingListFragment target, Bundle state) {
    // Without a Bundle the three fields are left as they are.
    if (state == null) {
      return;
    }
    target.name = (java.lang.String) state.getString(BASE_KEY + "name");
    target.time = (java.lang.String) state.getString(BASE_KEY + "time");
    // getInt yields 0 when the key is absent, which selects the type 0 branch in the fragment.
    target.type = state.getInt(BASE_KEY + "type");
  }
}
