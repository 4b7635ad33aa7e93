/*
 * Keeps the fragment's id and name across recreation by writing them to its saved-state Bundle
 * under BASE_KEY plus each field name, then reading them back.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

// Gen'd by Icepick, BEWARE of leaky types.
final class ReportJCListFragment$$Icicle {
  private ReportJCListFragment$$Icicle() { }

  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.report.ReportJCListFragment$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.report.ReportJCListFragment target, Bundle state) {
    state.putString(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.report.ReportJCListFragment target, Bundle state) {
    // Without a saved Bundle, the fields keep the values taken from the fragment arguments.
    if (state == null) {
      return;
    }
    target.id = state.getString(BASE_KEY + "id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
