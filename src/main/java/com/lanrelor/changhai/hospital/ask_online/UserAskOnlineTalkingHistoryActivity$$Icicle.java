/*
 * Copies question_id and status of UserAskOnlineTalkingHistoryActivity into a Bundle under
 * BASE_KEY-prefixed keys and reads them back. user_question is not handled here; the activity
 * saves it itself under its own key.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class UserAskOnlineTalkingHistoryActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.UserAskOnlineTalkingHistoryActivity$$Icicle.";

  private UserAskOnlineTalkingHistoryActivity$$Icicle() {
  }

  public static void saveInstanceState(UserAskOnlineTalkingHistoryActivity target,
      Bundle outState) {
    outState.putInt(BASE_KEY + "question_id", target.question_id);
    outState.putString(BASE_KEY + "status", target.status);
  }

  public static void restoreInstanceState(UserAskOnlineTalkingHistoryActivity target,
      Bundle savedInstanceState) {
    // With a null Bundle, neither field is changed.
    if (savedInstanceState == null) {
      return;
    }
    // getInt yields 0 when the key is absent, which is the same default the activity uses for the
    // intent extra.
    target.question_id = savedInstanceState.getInt(BASE_KEY + "question_id");
    target.status = savedInstanceState.getString(BASE_KEY + "status");
  }
}
