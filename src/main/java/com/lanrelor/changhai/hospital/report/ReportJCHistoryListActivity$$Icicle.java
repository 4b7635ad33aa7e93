/*
 * Stores the history list screen's long id in a Bundle under BASE_KEY plus "id" and reads it back.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

// Gen'd by Icepick, BEWARE of leaky types.
final class ReportJCHistoryListActivity$$Icicle {
  private ReportJCHistoryListActivity$$Icicle() { }

  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.report.ReportJCHistoryListActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.report.ReportJCHistoryListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.report.ReportJCHistoryListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // getLong returns 0 when the key is absent, the same default the activity uses for a missing
    // Intent extra.
    target.id = state.getLong(BASE_KEY + "id");
  }
}
