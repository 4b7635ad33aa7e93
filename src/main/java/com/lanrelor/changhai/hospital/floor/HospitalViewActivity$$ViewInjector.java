/*
 * Binds the image view from the hospital view layout to HospitalViewActivity's image field, and
 * reset sets it back to null.
 */
package com.lanrelor.changhai.hospital.floor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class HospitalViewActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final HospitalViewActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.hospital_view_image);
    // The binding is required, so if the layout lacks this view, injection throws rather than
    // leaving image null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (ImageView) view;
  }

  public static void reset(HospitalViewActivity target) {
    target.image = null;
  }
}
