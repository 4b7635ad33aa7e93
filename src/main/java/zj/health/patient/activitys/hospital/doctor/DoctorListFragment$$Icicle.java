/*
 * Writes DoctorListFragment's int type and long id into a Bundle and restores them from it under
 * matching keys. A null bundle leaves both fields untouched.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.os.Bundle;

/**
 * Saves and restores the state fields of {@link DoctorListFragment} in a {@link Bundle}.
 */
final class DoctorListFragment$$Icicle {
  /**
   * Each key is this prefix plus the field name, for example the prefix followed by "type".
   */
  private static final String BASE_KEY = "zj.health.patient.activitys.hospital.doctor.DoctorListFragment$$Icicle.";

  private DoctorListFragment$$Icicle() {}

  public static void saveInstanceState(DoctorListFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "type", target.type);
    outState.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(DoctorListFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.type = savedInstanceState.getInt(BASE_KEY + "type");
    target.id = savedInstanceState.getLong(BASE_KEY + "id");
  }
}
