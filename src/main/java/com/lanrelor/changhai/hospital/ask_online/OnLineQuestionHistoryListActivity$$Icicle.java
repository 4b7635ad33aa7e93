/*
 * Stores the question_id field of OnLineQuestionHistoryListActivity as an int in a Bundle under a
 * BASE_KEY-prefixed key and reads it back on restore. A null Bundle leaves the field unchanged.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class OnLineQuestionHistoryListActivity$$Icicle{
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.OnLineQuestionHistoryListActivity$$Icicle.";

  private OnLineQuestionHistoryListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionHistoryListActivity object, Bundle outState) {
    outState.putInt(BASE_KEY + "question_id", object.question_id);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionHistoryListActivity object, Bundle state) {
    if (state == null) {
      return;
    }
    // If the Bundle lacks the key, getInt yields 0.
    object.question_id = state.getInt(BASE_KEY + "question_id");
  }
}
