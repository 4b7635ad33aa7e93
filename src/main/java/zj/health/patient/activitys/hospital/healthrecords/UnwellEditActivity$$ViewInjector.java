/*
 * Binds the edit screen's views to UnwellEditActivity fields and routes their clicks to its
 * methods. inject looks up each id in source through the finder and throws IllegalStateException
 * when a required view is absent. Otherwise it casts the view to the field's type, and for
 * clickable views it attaches a listener that reports the click to CrashTrail and then calls the
 * matching activity method. reset sets the five view fields back to null but leaves the listeners
 * set by inject on the views.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UnwellEditActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and a missing id throws at that point, so fields bound earlier
   * stay assigned and later ones stay null.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.UnwellEditActivity target, Object source) {
    View view;
    // The time view is both a field and a click target, so it is assigned first and then given a
    // listener that opens the date picker through target.time().
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          // The click is recorded with CrashTrail before the handler runs, so the record exists
          // even if the handler throws.
          CrashTrail.getInstance().onClickEventEnter(v, UnwellEditActivity.class);
          target.time();
        }
      });
    view = finder.findById(source, R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427440' for field 'detail' was not found. If this field binding is optional add '@Optional'.");
    }
    target.detail = (EditText) view;
    view = finder.findById(source, R.id.sympton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427591' for field 'sympton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sympton = (EditText) view;
    // The photo view is also bound twice: as a field for showing the image and as the click target
    // that opens the picture dialog.
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, UnwellEditActivity.class);
          target.photo();
        }
      });
    // The header_title id feeds the field named title; unlike the other bindings, the id and the
    // field name differ here.
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (MarqueeTextView) view;
    // Both header buttons are bound for clicks only, with no field, so reset has nothing to clear
    // for them.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'header_left' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, UnwellEditActivity.class);
          target.header_left();
        }
      });
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          CrashTrail.getInstance().onClickEventEnter(v, UnwellEditActivity.class);
          target.header_right_btn();
        }
      });
  }

  /**
   * Drops the view references assigned by inject; any listeners already attached stay on the
   * views.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.UnwellEditActivity target) {
    target.time = null;
    target.detail = null;
    target.sympton = null;
    target.photo = null;
    target.title = null;
  }
}
