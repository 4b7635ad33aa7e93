/*
 * Stores dept_code as a string and type as an int of RegisterOutpatientListFragment under
 * BASE_KEY-prefixed keys and restores both. A null bundle leaves the fields unchanged.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterOutpatientListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterOutpatientListFragment$$Icicle.";

  private RegisterOutpatientListFragment$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientListFragment target, Bundle outState) {
    outState.putString(BASE_KEY + "dept_code", target.dept_code);
    outState.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientListFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.dept_code = savedInstanceState.getString(BASE_KEY + "dept_code");
    // getInt returns 0 for an absent key. createLoader maps type 0 to no task at all.
    target.type = savedInstanceState.getInt(BASE_KEY + "type");
  }
}
