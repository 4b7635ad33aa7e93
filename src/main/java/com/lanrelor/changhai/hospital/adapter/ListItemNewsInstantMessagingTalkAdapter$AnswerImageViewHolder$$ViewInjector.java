/*
 * Binds the three views of an answer-image row into an AnswerImageViewHolder by id lookup, and
 * clears them again. inject resolves image, time and ico in that order through the given finder
 * and fails fast on the first id that is absent; reset drops all three references.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerImageViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerImageViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_answer_image);
    // A missing view stops binding here with IllegalStateException, so the fields after this one
    // stay unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427343' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.online_answer_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.online_answer_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427342' for field 'ico' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico = (NetworkedCacheableImageView) view;
  }

  /**
   * Nulls each bound field so the holder no longer refers to the row's views.
   */
  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerImageViewHolder target) {
    target.image = null;
    target.time = null;
    target.ico = null;
  }
}
