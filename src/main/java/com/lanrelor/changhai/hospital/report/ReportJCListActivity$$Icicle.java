/*
 * Saves the list screen's id and name Strings in a Bundle under BASE_KEY-prefixed keys and
 * restores them; a null Bundle changes nothing.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

// Gen'd by Icepick, BEWARE of leaky types.
final class ReportJCListActivity$$Icicle {
  private ReportJCListActivity$$Icicle() { }

  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.report.ReportJCListActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.report.ReportJCListActivity target, Bundle state) {
    state.putString(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.report.ReportJCListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A key missing from the Bundle yields null, so an absent entry clears the field.
    target.id = state.getString(BASE_KEY + "id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
