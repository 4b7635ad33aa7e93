/*
 * Saves and restores the report list's id and name strings under keys prefixed with BASE_KEY; a
 * null Bundle leaves both fields unchanged.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

final class ReportJYListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.report.ReportJYListActivity$$Icicle.";

  private ReportJYListActivity$$Icicle() {
    // This class is not instantiable.
  }

  public static void saveInstanceState(ReportJYListActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "id", target.id);
    outState.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(ReportJYListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // getString returns null for a missing key, so a Bundle saved without these entries sets the
    // fields to null.
    target.id = savedInstanceState.getString(BASE_KEY + "id");
    target.name = savedInstanceState.getString(BASE_KEY + "name");
  }
}
