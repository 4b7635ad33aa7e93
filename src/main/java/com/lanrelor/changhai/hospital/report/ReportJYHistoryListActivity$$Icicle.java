/*
 * Saves and restores the history list's id field under a key prefixed with BASE_KEY; a null Bundle
 * leaves id unchanged.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

final class ReportJYHistoryListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.report.ReportJYHistoryListActivity$$Icicle.";

  private ReportJYHistoryListActivity$$Icicle() {
    // This class is not instantiable.
  }

  public static void saveInstanceState(ReportJYHistoryListActivity target, Bundle outState) {
    outState.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(ReportJYHistoryListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // getLong yields 0 when the key is absent, the same default the activity uses when reading its
    // intent.
    target.id = savedInstanceState.getLong(BASE_KEY + "id");
  }
}
