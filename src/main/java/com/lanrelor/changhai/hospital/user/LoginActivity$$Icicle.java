/*
 * Saves LoginActivity's from field into a Bundle under a class-prefixed key and reads it back.
 * Restore does nothing on a null Bundle, which leaves from unchanged.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;

final class LoginActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.user.LoginActivity$$Icicle.";

  private LoginActivity$$Icicle() {
  }

  public static void saveInstanceState(LoginActivity target, Bundle state) {
    state.putInt(BASE_KEY + "from", target.from);
  }

  public static void restoreInstanceState(LoginActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.from = state.getInt(BASE_KEY + "from");
  }
}
