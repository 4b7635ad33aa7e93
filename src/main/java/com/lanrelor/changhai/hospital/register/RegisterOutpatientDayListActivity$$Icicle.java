/*
 * Saves dept_code and dept_name of RegisterOutpatientDayListActivity as strings under keys made of
 * BASE_KEY plus the field name, and reads them back with the same keys. A null bundle on restore
 * returns early and leaves both fields as they are.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterOutpatientDayListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterOutpatientDayListActivity$$Icicle.";

  private RegisterOutpatientDayListActivity$$Icicle() { }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientDayListActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "dept_code", target.dept_code);
    outState.putString(BASE_KEY + "dept_name", target.dept_name);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterOutpatientDayListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // getString returns null for an absent key, so a bundle lacking these keys clears the fields
    // instead of keeping earlier values.
    target.dept_code = savedInstanceState.getString(BASE_KEY + "dept_code");
    target.dept_name = savedInstanceState.getString(BASE_KEY + "dept_name");
  }
}
