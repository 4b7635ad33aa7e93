/*
 * Copies the activity's department code and name into a Bundle and reads them back. Each value is
 * stored under a key made from BASE_KEY plus the field name. The activity reaches this through
 * Bundles.saveInstanceState and Bundles.restoreInstanceState.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterOutpatientPeriodsListActivity$$Icicle {
  private RegisterOutpatientPeriodsListActivity$$Icicle() { }

  /**
   * Prefix that keeps these entries apart from other keys in the same Bundle; for example, the
   * code is stored under BASE_KEY + "dept_code".
   */
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterOutpatientPeriodsListActivity$$Icicle.";

  public static void saveInstanceState(RegisterOutpatientPeriodsListActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "dept_code", target.dept_code);
    outState.putString(BASE_KEY + "dept_name", target.dept_name);
  }

  public static void restoreInstanceState(RegisterOutpatientPeriodsListActivity target, Bundle savedInstanceState) {
    // A null Bundle means nothing was saved, so both fields keep their current values.
    if (savedInstanceState == null) {
      return;
    }
    target.dept_code = savedInstanceState.getString(BASE_KEY + "dept_code");
    target.dept_name = savedInstanceState.getString(BASE_KEY + "dept_name");
  }
}
