/*
 * Saves the fragment's type field into a Bundle under a key built from the class name, and reads
 * it back, so the fragment keeps its loading mode across recreation. A null bundle leaves type
 * unchanged.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterDepartListFragment$$Icicle {
  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.register.RegisterDepartListFragment$$Icicle.";

  private RegisterDepartListFragment$$Icicle() {
  }

  public static void saveInstanceState(RegisterDepartListFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(RegisterDepartListFragment target, Bundle state) {
    if (state != null) {
      target.type = state.getInt(BASE_KEY + "type");
    }
  }
}
