/*
 * Wires an AnswerTextViewHolder to the text, time and ico views of an answer-text row, and unwires
 * it. inject looks each id up in source through the finder and casts the result to the field's
 * type; reset sets the same three fields back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemNewsInstantMessagingTalkAdapter$AnswerTextViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemNewsInstantMessagingTalkAdapter.AnswerTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.online_answer_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427344' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout has a TextView under this id; any other view class fails with
    // ClassCastException.
    target.text = (TextView) view;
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

  public static void reset(ListItemNewsInstantMessagingTalkAdapter.AnswerTextViewHolder target) {
    target.text = null;
    target.time = null;
    target.ico = null;
  }
}
