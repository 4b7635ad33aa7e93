/*
 * Attaches an AskTextViewHolder to the message text, time, avatar and sender-name views of an
 * ask-text row, and detaches it. inject runs one lookup per field through the finder, each
 * followed by a null check that turns a missing id into an IllegalStateException, and then a cast
 * to the field type.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskTextViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427350' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    // text must be a TextView, since the holder writes either the message content or a fixed
    // string resource into it.
    target.text = (TextView) view;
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
    view = finder.findById(source, R.id.online_name_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427352' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
  }

  /**
   * Nulls the four fields in the order inject set them.
   */
  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.ico = null;
    target.name = null;
  }
}
