/*
 * Copies the ask screen's doctor_id into a Bundle and reads it back, so the chosen doctor survives
 * the activity being recreated.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class OnLineQuestionSubmitActivity$$Icicle {
  /**
   * The key is this prefix plus the field name, and save and restore must build the identical
   * string.
   */
  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity$$Icicle.";

  private OnLineQuestionSubmitActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity target, Bundle outState) {
    outState.putInt(
        BASE_KEY + "doctor_id"
        , target.doctor_id
    );
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity target, Bundle savedInstanceState) {
    // A null Bundle leaves doctor_id untouched, and a Bundle without the key gives 0.
    if (savedInstanceState == null) {
      return;
    }
    target.doctor_id = savedInstanceState.getInt(BASE_KEY + "doctor_id");
  }
}
