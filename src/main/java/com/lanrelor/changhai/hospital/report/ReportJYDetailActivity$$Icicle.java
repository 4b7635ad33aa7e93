/*
 * Saves the detail screen's patient_id, test_no and model fields into a Bundle and restores them
 * from it. Each value goes under a key prefixed with BASE_KEY so it cannot clash with other
 * entries. Restoring leaves the fields untouched when the Bundle is null.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ReportJYListModel;

final class ReportJYDetailActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.report.ReportJYDetailActivity$$Icicle.";

  private ReportJYDetailActivity$$Icicle() {
    // This class is not instantiable.
  }

  public static void saveInstanceState(ReportJYDetailActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "patient_id", target.patient_id);
    outState.putString(BASE_KEY + "test_no", target.test_no);
      outState.putSerializable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(ReportJYDetailActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.patient_id = savedInstanceState.getString(BASE_KEY + "patient_id");
    target.test_no = savedInstanceState.getString(BASE_KEY + "test_no");
     // The cast back holds because saveInstanceState wrote this key from a ReportJYListModel
     // field.
     target.model=(ReportJYListModel) savedInstanceState.getSerializable(BASE_KEY + "model");
  }
}
