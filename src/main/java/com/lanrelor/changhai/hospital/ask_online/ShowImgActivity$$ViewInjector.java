/*
 * Binds the layout view with id imageView into ShowImgActivity.photo and throws
 * IllegalStateException if the layout lacks it. reset sets photo back to null, so the activity no
 * longer holds the view.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ShowImgActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final ShowImgActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.imageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
        + R.id.imageView
        + "' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast requires the layout to declare imageView as a NetworkedCacheableImageView; any
    // other view type throws ClassCastException here.
    target.photo = (NetworkedCacheableImageView)view;
  }
  public static void reset(final ShowImgActivity target) {
    target.photo = null;
  }
}
