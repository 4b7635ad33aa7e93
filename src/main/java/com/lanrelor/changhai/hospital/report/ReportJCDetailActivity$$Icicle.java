/*
 * Saves and restores the exam detail screen's jcListModel, patient_id and name in a Bundle under
 * BASE_KEY plus each field name. jcListModel goes through Java serialization, so ReportJCListModel
 * must remain Serializable, and restore casts the value back to that type.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ReportJCListModel;

// Gen'd by Icepick, BEWARE of leaky types.
final class ReportJCDetailActivity$$Icicle {
  private ReportJCDetailActivity$$Icicle() { }

  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.report.ReportJCDetailActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changhai.hospital.report.ReportJCDetailActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "jcListModel", target.jcListModel);
    state.putString(BASE_KEY + "patient_id", target.patient_id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.report.ReportJCDetailActivity target, Bundle state) {
    // A null Bundle leaves every field as it was.
    if (state == null) {
      return;
    }
    target.jcListModel = (ReportJCListModel) state.getSerializable(BASE_KEY + "jcListModel");
    target.patient_id = state.getString(BASE_KEY + "patient_id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
