/*
 * Saves the activity's id and type strings into a Bundle and restores them from it, so both values
 * survive when the activity is recreated.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class CheckType1AddActivity$$Icicle {
  /**
   * Prefixing every key with the full class name keeps these entries apart from other keys stored
   * in the same Bundle.
   */
  private static final java.lang.String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity$$Icicle.";

  private CheckType1AddActivity$$Icicle() {
  }

  public static void saveInstanceState(zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "id", target.id);
    outState.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity target, Bundle savedInstanceState) {
    // A null Bundle means a fresh start, so the fields keep the values that were set before this
    // call.
    if (savedInstanceState == null) {
      return;
    }
    target.id = savedInstanceState.getString(BASE_KEY + "id");
    target.type = savedInstanceState.getString(BASE_KEY + "type");
  }
}
