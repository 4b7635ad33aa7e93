/*
 * Binds the image, time, avatar and sender-name views of an ask-image row into an
 * AskImageViewHolder, and clears them. inject fetches each id from source through the finder,
 * casts it, and throws IllegalStateException as soon as one is missing, which leaves the later
 * fields untouched.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskImageViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskImageViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427349' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    // image must be a NetworkedCacheableImageView because the holder loads remote pictures into it
    // with loadImage.
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_ask_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427351' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_ask_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427347' for field 'ico' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    // The name label uses an id without the online_ask_ prefix, the same one the ask-text and
    // ask-voice bindings require, so each ask layout must contain it.
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427352' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
  }

  /**
   * Sets all four bound fields back to null.
   */
  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskImageViewHolder target) {
    target.image = null;
    target.time = null;
    target.ico = null;
    target.name = null;
  }
}
