/*
 * Binds the seven views of an ask-voice row into an AskVoiceViewHolder and clears them. inject
 * resolves time, progress bar, voice length, voice view, avatar, sender name and frame in that
 * order from source, and raises IllegalStateException at the first absent id, so any fields after
 * it remain unset. It differs from the answer-voice binding only by the extra name field and by
 * its online_ask_ ids.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AskVoiceViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AskVoiceViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_ask_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427351' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_ask_voice_load);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427776' for field 'bar' was not found. If this field binding is optional add '@Optional'.");
    }
    // The holder returns this bar from progress(), so the layout must hold a ProgressBar under
    // this id.
    target.bar = (ProgressBar) view;
    view = finder.findById(source, R.id.online_ask_voice_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427777' for field 'voiceTime' was not found. If this field binding is optional add '@Optional'.");
    }
    target.voiceTime = (TextView) view;
    view = finder.findById(source, R.id.online_ask_voice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427775' for field 'voice' was not found. If this field binding is optional add '@Optional'.");
    }
    // voice and root are stored as plain View without a cast; the holder returns them as its
    // animation and root views.
    target.voice = view;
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
    view = finder.findById(source, R.id.online_ask_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427346' for field 'root' was not found. If this field binding is optional add '@Optional'.");
    }
    target.root = view;
  }

  /**
   * Releases all seven references so the holder keeps no views of a discarded row.
   */
  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AskVoiceViewHolder target) {
    target.time = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.name = null;
    target.root = null;
  }
}
