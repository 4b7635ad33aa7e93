/*
 * Saves dept_code and dept_name of RegisterOutpatientListActivity as strings under
 * BASE_KEY-prefixed keys and restores them from the same keys. A null bundle makes
 * restoreInstanceState return without touching either field.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterOutpatientListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterOutpatientListActivity$$Icicle.";

  private RegisterOutpatientListActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientListActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "dept_code", target.dept_code);
    outState.putString(BASE_KEY + "dept_name", target.dept_name);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // An absent key yields null from getString, so the field is overwritten with null rather than
    // kept.
    target.dept_code = savedInstanceState.getString(BASE_KEY + "dept_code");
    target.dept_name = savedInstanceState.getString(BASE_KEY + "dept_name");
  }
}
