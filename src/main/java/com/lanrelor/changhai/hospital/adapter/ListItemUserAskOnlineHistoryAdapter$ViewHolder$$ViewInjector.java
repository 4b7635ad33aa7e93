/*
 * Binds the four views of an online-question history row to
 * ListItemUserAskOnlineHistoryAdapter.ViewHolder: three TextViews, and the ImageView that shows
 * the question status. Each is found by id through the Finder in order. The first missing id
 * throws IllegalStateException and leaves the rest null. reset clears all four.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemUserAskOnlineHistoryAdapter$ViewHolder$$ViewInjector
{
  /**
   * The question_type result is cast to ImageView and the others to TextView, so a mismatched
   * widget type in the layout throws ClassCastException.
   */
  public static void inject(Views.Finder finder, final ListItemUserAskOnlineHistoryAdapter.ViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'doctor_name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.doctor_name = ((TextView)view);
    view = finder.findById(source, R.id.question_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427819' for field 'question_time' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.question_time = ((TextView)view);
    view = finder.findById(source, R.id.question_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427818' for field 'question_content' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.question_content = ((TextView)view);
    view = finder.findById(source, R.id.question_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427817' for field 'question_type' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.question_type = ((ImageView)view);
  }
  
  /**
   * Only the holder's references are cleared; the views keep their text and background.
   */
  public static void reset(ListItemUserAskOnlineHistoryAdapter.ViewHolder holder)
  {
    holder.doctor_name = null;
    holder.question_time = null;
    holder.question_content = null;
    holder.question_type = null;
  }
}
