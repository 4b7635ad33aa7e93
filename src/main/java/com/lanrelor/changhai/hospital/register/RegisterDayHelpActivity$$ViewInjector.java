/*
 * Binds RegisterDayHelpActivity's image_front field to its layout view, throwing
 * IllegalStateException if the view is missing. reset clears the field again.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

/**
 * Auto-generated injector for RegisterDayHelpActivity
 *
 */
public class RegisterDayHelpActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final RegisterDayHelpActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427617' for field 'image_front' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image_front = (ImageView) view;
  }

  public static void reset(RegisterDayHelpActivity target) {
    target.image_front = null;
  }
}
