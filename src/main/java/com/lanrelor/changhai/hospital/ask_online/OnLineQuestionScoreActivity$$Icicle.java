/*
 * Copies the score screen's question_id into a Bundle and reads it back, so the question being
 * rated survives the activity being destroyed and recreated.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class OnLineQuestionScoreActivity$$Icicle {
  /**
   * The key is this prefix plus the field name, and save and restore must build the same string or
   * the value will not be found.
   */
  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity$$Icicle.";

  private OnLineQuestionScoreActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity target, Bundle outState) {
    outState.putInt(
        BASE_KEY + "question_id"
        , target.question_id
    );
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity target, Bundle savedInstanceState) {
    // A null Bundle leaves question_id as it was. A Bundle without the key gives 0 from getInt.
    if (savedInstanceState == null) {
      return;
    }
    target.question_id = savedInstanceState.getInt(BASE_KEY + "question_id");
  }
}
