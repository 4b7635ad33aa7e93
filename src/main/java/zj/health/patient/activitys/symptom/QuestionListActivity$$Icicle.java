/*
 * Saves and restores QuestionListActivity's class_id and class_name in a Bundle. The keys are
 * prefixed with this class's full name, which keeps them apart from other entries in the same
 * bundle.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

final class QuestionListActivity$$Icicle {
  private QuestionListActivity$$Icicle() {
  }

  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.QuestionListActivity$$Icicle.";

  public static void saveInstanceState(zj.health.patient.activitys.symptom.QuestionListActivity target, Bundle outState) {
    outState.putLong(BASE_KEY + "class_id", target.class_id);
    outState.putString(BASE_KEY + "class_name", target.class_name);
  }

  /**
   * A null bundle leaves both fields unchanged. A missing key gives 0 for class_id and null for
   * class_name.
   */
  public static void restoreInstanceState(zj.health.patient.activitys.symptom.QuestionListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.class_id = savedInstanceState.getLong(BASE_KEY + "class_id");
    target.class_name = savedInstanceState.getString(BASE_KEY + "class_name");
  }
}
