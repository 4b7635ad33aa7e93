/*
 * Copies the optional "name" extra from the launch source into the activity's name field, and
 * leaves the field as it was when the extra is absent.
 */
package com.lanrelor.changhai.hospital.user;

import com.f2prateek.dart.Dart;

public class EducationClassDetailListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EducationClassDetailListActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "name");
    if (value != null) {
      target.name = (String) value;
    }
  }
}
