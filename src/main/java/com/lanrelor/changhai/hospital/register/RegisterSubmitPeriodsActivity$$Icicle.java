/*
 * Copies the activity's chosen slot (a Parcelable), order number and patient strings into a
 * Bundle, and reads them back onto the same fields. Each key is BASE_KEY plus the field name, so
 * the save and restore methods must use matching suffixes or a value is lost.
 */
package com.lanrelor.changhai.hospital.register;

final class RegisterSubmitPeriodsActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity$$Icicle.";

  private RegisterSubmitPeriodsActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity target, android.os.Bundle state) {
    state.putParcelable(BASE_KEY + "dayItem", target.dayItem);
    state.putString(BASE_KEY + "order_no", target.order_no);
    state.putString(BASE_KEY + "pname", target.pname);
    state.putString(BASE_KEY + "psex", target.psex);
    state.putString(BASE_KEY + "pphone", target.pphone);
    state.putString(BASE_KEY + "pvf", target.pvf);
    state.putString(BASE_KEY + "pidcard", target.pidcard);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.register.RegisterSubmitPeriodsActivity target, android.os.Bundle state) {
    // A null bundle leaves every target field as it was.
    if (state == null) {
      return;
    }
    target.dayItem = state.getParcelable(BASE_KEY + "dayItem");
    target.order_no = state.getString(BASE_KEY + "order_no");
    target.pname = state.getString(BASE_KEY + "pname");
    target.psex = state.getString(BASE_KEY + "psex");
    target.pphone = state.getString(BASE_KEY + "pphone");
    target.pvf = state.getString(BASE_KEY + "pvf");
    target.pidcard = state.getString(BASE_KEY + "pidcard");
  }
}
