/*
 * Binds the five views of an online doctor row to the ViewHolder's fields. Each id is looked up in
 * the source in turn, and the first missing one stops binding with an IllegalStateException naming
 * the field. Fields bound before that point stay set, and later ones stay unset. Each found view
 * is cast to its field's type.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemAskOnlineDoctorListAdapter$ViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, final ListItemAskOnlineDoctorListAdapter.ViewHolder target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427435' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView)view;
    
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView)view;
    
    // The ratingBar1 id feeds the ratingBar field.
    view = finder.findById(source, R.id.ratingBar1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427437' for field 'ratingBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ratingBar = (RatingBar)view;
    
    view = finder.findById(source, R.id.doctor_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427438' for field 'position' was not found. If this field binding is optional add '@Optional'.");
    }
    target.position = (TextView)view;
    
    view = finder.findById(source, R.id.doctor_especial_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427439' for field 'especial_skill' was not found. If this field binding is optional add '@Optional'.");
    }
    target.especial_skill = (TextView)view;
    
  }
  
  /**
   * Nulls every bound field and releases the row's views; the holder cannot be filled again until
   * inject runs.
   */
  public static void reset(ListItemAskOnlineDoctorListAdapter.ViewHolder target)
  {
    target.photo = null;
    target.name = null;
    target.ratingBar = null;
    target.position = null;
    target.especial_skill = null;
  }
}
