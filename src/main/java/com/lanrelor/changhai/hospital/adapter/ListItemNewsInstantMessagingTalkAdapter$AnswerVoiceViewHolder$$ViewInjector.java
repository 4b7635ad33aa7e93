/*
 * Binds the six views of an answer-voice row into an AnswerVoiceViewHolder and releases them
 * again. inject looks up time, the progress bar, the voice length label, the voice view, the
 * avatar and the frame in that order, and throws IllegalStateException on the first id not found
 * under source. The holder later returns these fields to its base class as its progress, animation
 * and root views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerVoiceViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerVoiceViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_answer_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_answer_voice_load);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427772' for field 'bar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.bar = (ProgressBar) view;
    view = finder.findById(source, R.id.online_answer_voice_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427773' for field 'voiceTime' was not found. If this field binding is optional add '@Optional'.");
    }
    target.voiceTime = (TextView) view;
    view = finder.findById(source, R.id.online_answer_voice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427774' for field 'voice' was not found. If this field binding is optional add '@Optional'.");
    }
    // voice keeps the plain View type, so no cast is done and any view class under this id is
    // accepted.
    target.voice = view;
    view = finder.findById(source, R.id.online_answer_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427342' for field 'ico' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_answer_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427341' for field 'root' was not found. If this field binding is optional add '@Optional'.");
    }
    // root is likewise stored without a cast; the holder returns it from getRootView.
    target.root = view;
  }

  /**
   * Clears every field that inject set, in the same order.
   */
  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerVoiceViewHolder target) {
    target.time = null;
    target.bar = null;
    target.voiceTime = null;
    target.voice = null;
    target.ico = null;
    target.root = null;
  }
}
