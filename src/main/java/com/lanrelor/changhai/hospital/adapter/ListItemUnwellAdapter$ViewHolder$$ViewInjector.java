/*
 * Binds a symptom row's views to ListItemUnwellAdapter.ViewHolder: three TextViews, the photo
 * image view and three LinearLayout sections, looked up by id through the Finder in a fixed order.
 * Besides storing the photo view, it attaches a click listener that reports the click to
 * CrashTrail and then calls the holder's photo method. Any missing id throws IllegalStateException
 * at that point, so later fields and the listener may never be set. reset nulls every field.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemUnwellAdapter$ViewHolder$$ViewInjector
{
  /**
   * source is the row view passed to Views.inject. The casts to TextView,
   * NetworkedCacheableImageView and LinearLayout throw ClassCastException if the layout uses
   * another type under the id.
   */
  public static void inject(Views.Finder finder, final ListItemUnwellAdapter.ViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.time = ((TextView)view);
    view = finder.findById(source, R.id.sympton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427591' for field 'sympton' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.sympton = ((TextView)view);
    view = finder.findById(source, R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427440' for field 'detail' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.detail = ((TextView)view);
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.photo = ((NetworkedCacheableImageView)view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
    }
    // The anonymous listener captures the final holder, so a click always acts on the holder bound
    // to this row. photo then reads whichever model that holder's init stored last.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        CrashTrail.getInstance().onClickEventEnter(clicked, ListItemUnwellAdapter.class);
        holder.photo();
      }
    });
    view = finder.findById(source, R.id.photo_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427572' for field 'photo_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.photo_layout = ((LinearLayout)view);
    view = finder.findById(source, R.id.sympton_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427791' for field 'sympton_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.sympton_layout = ((LinearLayout)view);
    view = finder.findById(source, R.id.detail_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427792' for field 'detail_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.detail_layout = ((LinearLayout)view);
  }
  
  /**
   * The click listener set in inject stays on the photo view and keeps referencing the holder
   * after this runs.
   */
  public static void reset(ListItemUnwellAdapter.ViewHolder holder)
  {
    holder.time = null;
    holder.sympton = null;
    holder.detail = null;
    holder.photo = null;
    holder.photo_layout = null;
    holder.sympton_layout = null;
    holder.detail_layout = null;
  }
}
