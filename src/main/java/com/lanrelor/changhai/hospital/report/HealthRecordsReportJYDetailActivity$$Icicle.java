/*
 * Copies the detail screen's patient_id, test_no and list fields into a Bundle and back. Each
 * value sits under BASE_KEY plus the field name, so restore must read the same keys that save
 * wrote.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

// Gen'd by Icepick, BEWARE of leaky types.
final class HealthRecordsReportJYDetailActivity$$Icicle {
  private HealthRecordsReportJYDetailActivity$$Icicle() { }

  /**
   * Prefixing every key with the fully qualified helper name keeps these entries apart from other
   * keys in the same Bundle.
   */
  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "patient_id", target.patient_id);
    state.putString(BASE_KEY + "test_no", target.test_no);
    state.putParcelableArrayList(BASE_KEY + "list", target.list);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.patient_id = state.getString(BASE_KEY + "patient_id");
    target.test_no = state.getString(BASE_KEY + "test_no");
    target.list = state.getParcelableArrayList(BASE_KEY + "list");
  }
}
