/*
 * Copies the eight string fields and the vs int of RegisterDetailActivity into a Bundle and back.
 * Each value is stored under the class-name prefix followed by the field name; for example, depart
 * is stored at the prefix plus "depart". A null bundle on restore leaves every field as it was. A
 * missing string key reads back as null, and a missing vs reads back as 0.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

final class RegisterDetailActivity$$Icicle {
  private static final String BASE_KEY =
      "com.lanrelor.changhai.hospital.register.RegisterDetailActivity$$Icicle.";

  private RegisterDetailActivity$$Icicle() {
  }

  /**
   * Each value has its own key, so the order of the puts does not matter.
   */
  public static void saveInstanceState(RegisterDetailActivity target, Bundle state) {
    state.putString(BASE_KEY + "depart", target.depart);
    state.putString(BASE_KEY + "date", target.date);
    state.putString(BASE_KEY + "fee", target.fee);
    state.putString(BASE_KEY + "name", target.name);
    state.putString(BASE_KEY + "number", target.number);
    state.putString(BASE_KEY + "idcard", target.idcard);
    state.putString(BASE_KEY + "start", target.start);
    state.putString(BASE_KEY + "end", target.end);
    state.putInt(BASE_KEY + "vs", target.vs);
  }

  /**
   * All nine fields are overwritten together from the same bundle.
   */
  public static void restoreInstanceState(RegisterDetailActivity target, Bundle state) {
    if (state != null) {
      target.depart = state.getString(BASE_KEY + "depart");
      target.date = state.getString(BASE_KEY + "date");
      target.fee = state.getString(BASE_KEY + "fee");
      target.name = state.getString(BASE_KEY + "name");
      target.number = state.getString(BASE_KEY + "number");
      target.idcard = state.getString(BASE_KEY + "idcard");
      target.start = state.getString(BASE_KEY + "start");
      target.end = state.getString(BASE_KEY + "end");
      target.vs = state.getInt(BASE_KEY + "vs");
    }
  }
}
