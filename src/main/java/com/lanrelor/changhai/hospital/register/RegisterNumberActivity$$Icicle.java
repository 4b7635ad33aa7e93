/*
 * Saves the scheduling field of RegisterNumberActivity into a Bundle under a BASE_KEY-prefixed key
 * and reads it back. Restoring from a null bundle returns early and leaves the field unchanged. A
 * present bundle without the key sets it to null.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;

final class RegisterNumberActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterNumberActivity$$Icicle.";

  private RegisterNumberActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterNumberActivity target, Bundle outState) {
    // putSerializable stores the object as a Serializable, and the restore side casts it back to
    // ListItemRegisterScheduling.
    outState.putSerializable(BASE_KEY + "scheduling", target.scheduling);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterNumberActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.scheduling = (ListItemRegisterScheduling) savedInstanceState.getSerializable(BASE_KEY + "scheduling");
  }
}
