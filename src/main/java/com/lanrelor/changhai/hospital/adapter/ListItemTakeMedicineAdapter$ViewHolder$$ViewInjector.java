/*
 * Looks up each of the six TextViews of a take-medicine row by id through the given Finder and
 * stores it in the matching ListItemTakeMedicineAdapter.ViewHolder field. Butter Knife's
 * Views.inject runs this from the holder's constructor. Lookups go in a fixed order, and the first
 * missing id throws IllegalStateException, so every field after it stays null. reset sets every
 * field back to null.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListItemTakeMedicineAdapter$ViewHolder$$ViewInjector
{
  /**
   * source is the row root handed to Views.inject. Each found view is cast to TextView, so a
   * different widget under one of these ids throws ClassCastException rather than the
   * IllegalStateException.
   */
  public static void inject(Views.Finder finder, final ListItemTakeMedicineAdapter.ViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.drug_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427579' for field 'drug_name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.drug_name = ((TextView)view);
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427790' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.date = ((TextView)view);
    view = finder.findById(source, R.id.frequency);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427582' for field 'frequency' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.frequency = ((TextView)view);
    view = finder.findById(source, R.id.drug_dose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427583' for field 'drug_dose' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.drug_dose = ((TextView)view);
    view = finder.findById(source, R.id.drug_way);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427585' for field 'drug_way' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.drug_way = ((TextView)view);
    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427584' for field 'unit' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.unit = ((TextView)view);
  }
  
  /**
   * Only drops the references; the views keep whatever text init last put on them.
   */
  public static void reset(ListItemTakeMedicineAdapter.ViewHolder holder)
  {
    holder.drug_name = null;
    holder.date = null;
    holder.frequency = null;
    holder.drug_dose = null;
    holder.drug_way = null;
    holder.unit = null;
  }
}
