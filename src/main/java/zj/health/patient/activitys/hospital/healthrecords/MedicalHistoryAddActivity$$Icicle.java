/*
 * Saves and restores MedicalHistoryAddActivity's type field in a Bundle under BASE_KEY plus
 * "type". restore ignores a null Bundle, so a fresh start keeps the field at null.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class MedicalHistoryAddActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryAddActivity$$Icicle.";

  private MedicalHistoryAddActivity$$Icicle() {
  }

  public static void saveInstanceState(MedicalHistoryAddActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(MedicalHistoryAddActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getString(BASE_KEY + "type");
  }
}
