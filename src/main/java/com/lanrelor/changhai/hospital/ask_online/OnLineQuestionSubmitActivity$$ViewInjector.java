/*
 * Binds the ten views of the ask screen into the activity's fields: the question text, three photo
 * slots, their three delete icons, the agreement check box, the terms link and the submit button.
 * Each id is looked up in source through the finder, checked for null and cast to the field's
 * type, in one fixed order. Unlike the score screen's binder, it wires no click handlers, because
 * the activity's putView registers them itself. reset sets every field back to null.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;

import butterknife.Views;

public class OnLineQuestionSubmitActivity$$ViewInjector {
  public static void inject(Views.Finder finder, com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity target, Object source) {
    View view;
    // A missing view throws IllegalStateException right away, so a failure part way through leaves
    // the later fields unbound.
    view = finder.findById(source, 2131427420);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427420' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (android.widget.EditText) view;
    view = finder.findById(source, 2131427421);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427421' for field 'photo_1' was not found. If this field binding is optional add '@Optional'.");
    }
    // The photo slots are cast to the bitmap cache library's NetworkedCacheableImageView, so the
    // layout must declare that class for these ids or the cast fails.
    target.photo_1 = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427423);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427423' for field 'photo_2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo_2 = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427425);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427425' for field 'photo_3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo_3 = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427422);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427422' for field 'delete_1' was not found. If this field binding is optional add '@Optional'.");
    }
    // The delete icons are plain ImageViews, each bound to its own field apart from the photo slot
    // it clears.
    target.delete_1 = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427424);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427424' for field 'delete_2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.delete_2 = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427426);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427426' for field 'delete_3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.delete_3 = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427428);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427428' for field 'list_item_check' was not found. If this field binding is optional add '@Optional'.");
    }
    // The activity reads this check box, and no question is sent while it is unchecked.
    target.list_item_check = (android.widget.CheckBox) view;
    view = finder.findById(source, 2131427429);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427429' for field 'about_law' was not found. If this field binding is optional add '@Optional'.");
    }
    target.about_law = (android.widget.TextView) view;
    // This id is the same one the score screen binds for its submit button, since both layouts use
    // R.id.submit.
    view = finder.findById(source, 2131427355);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (android.widget.Button) view;
  }

  /**
   * Clears all ten references, and inject must run again before any of these fields is used.
   */
  public static void reset(com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity target) {
    target.content = null;
    target.photo_1 = null;
    target.photo_2 = null;
    target.photo_3 = null;
    target.delete_1 = null;
    target.delete_2 = null;
    target.delete_3 = null;
    target.list_item_check = null;
    target.about_law = null;
    target.submit = null;
  }
}
