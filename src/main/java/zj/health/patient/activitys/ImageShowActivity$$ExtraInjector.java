/*
 * Copies the required "path" and "title" extras from source into ImageShowActivity's fields. The
 * first missing key throws IllegalStateException, and a value that is not a String fails the cast.
 */
package zj.health.patient.activitys;

import com.f2prateek.dart.Dart;

public class ImageShowActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ImageShowActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "path");
    if (null == value) { throw new IllegalStateException("Required extra with key 'path' for field 'path' was not found. If this extra is optional add '@Optional' annotation."); }
    target.path = (String) value;

    value = finder.getExtra(source, "title");
    if (null == value) { throw new IllegalStateException("Required extra with key 'title' for field 'title' was not found. If this extra is optional add '@Optional' annotation."); }
    target.title = (String) value;
  }
}
