/*
 * Saves the order id and the selected outpatient day item of the ICBC check screen in a Bundle and
 * restores them. The item is stored as a Serializable and cast back to
 * ListItemRegisterOutpatientDay.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;

final class RegisterPayIcbcCheckActivity$$Icicle {
  private RegisterPayIcbcCheckActivity$$Icicle() { }

  /**
   * Keys are this prefix plus the field name, for example BASE_KEY + "order_id".
   */
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterPayIcbcCheckActivity$$Icicle.";

  public static void saveInstanceState(RegisterPayIcbcCheckActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "order_id", target.order_id);
    outState.putSerializable(BASE_KEY + "item", target.item);
  }

  public static void restoreInstanceState(RegisterPayIcbcCheckActivity target, Bundle savedInstanceState) {
    // A null Bundle means no saved state, so the fields are left unchanged.
    if (savedInstanceState == null) {
      return;
    }
    target.order_id = savedInstanceState.getString(BASE_KEY + "order_id");
    target.item = (ListItemRegisterOutpatientDay) savedInstanceState.getSerializable(BASE_KEY + "item");
  }
}
