/*
 * Saves the day item and the dayItem field, which holds a RegisterSubmitReturnModel, in a Bundle
 * as Serializables. On restore it casts each back to its own type.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.RegisterSubmitReturnModel;

final class RegisterPayIcbcSubmitActivity$$Icicle {
  private RegisterPayIcbcSubmitActivity$$Icicle() { }

  /**
   * Keys are this prefix plus the field name, for example BASE_KEY + "dayItem".
   */
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterPayIcbcSubmitActivity$$Icicle.";

  public static void saveInstanceState(RegisterPayIcbcSubmitActivity target, Bundle outState) {
    outState.putSerializable(BASE_KEY + "item", target.item);
    outState.putSerializable(BASE_KEY + "dayItem", target.dayItem);
  }

  public static void restoreInstanceState(RegisterPayIcbcSubmitActivity target, Bundle savedInstanceState) {
    // A null Bundle means nothing was saved, so neither field is changed.
    if (savedInstanceState == null) {
      return;
    }
    target.item = (ListItemRegisterOutpatientDay) savedInstanceState.getSerializable(BASE_KEY + "item");
    target.dayItem = (RegisterSubmitReturnModel) savedInstanceState.getSerializable(BASE_KEY + "dayItem");
  }
}
