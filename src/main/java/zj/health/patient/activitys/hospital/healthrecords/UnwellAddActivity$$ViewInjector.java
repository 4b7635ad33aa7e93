/*
 * Binds UnwellAddActivity's time, detail, sympton, photo and title fields to views found by id
 * through a Views.Finder. It attaches click listeners that call the activity's time, photo,
 * header_left and header_right_btn methods. The time and photo views are both a field and a click
 * target, while the two header buttons get only a listener. Views are looked up in order, and the
 * first missing one throws IllegalStateException, leaving earlier fields already set. Every
 * listener logs the click with CrashTrail before it calls the activity.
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

public class UnwellAddActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final UnwellAddActivity target,
      Object source) {
    View findRequiredView;

    findRequiredView = finder.findById(source, R.id.time);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427568"
          + "' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast fails with ClassCastException if the view under this id is not a TextView.
    target.time = (TextView) findRequiredView;

    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427568"
          + "' for method 'time' was not found. If this method binding is optional add '@Optional'.");
    }
    // The view just bound to the time field also gets this listener, so tapping the date text
    // opens the date picker through target.time().
    findRequiredView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, UnwellAddActivity.class);
        target.time();
      }
    });

    findRequiredView = finder.findById(source, R.id.detail);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427440"
          + "' for field 'detail' was not found. If this field binding is optional add '@Optional'.");
    }
    // detail and sympton are the two text inputs that header_right_btn checks for non-blank text
    // before it submits.
    target.detail = (EditText) findRequiredView;

    findRequiredView = finder.findById(source, R.id.sympton);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427591"
          + "' for field 'sympton' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sympton = (EditText) findRequiredView;

    findRequiredView = finder.findById(source, R.id.photo);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427569"
          + "' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) findRequiredView;

    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427569"
          + "' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
    }
    // Tapping the photo view calls target.photo(), which builds and shows the camera/gallery
    // dialog.
    findRequiredView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, UnwellAddActivity.class);
        target.photo();
      }
    });

    findRequiredView = finder.findById(source, R.id.header_title);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427334"
          + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    // The field name title differs from its view id header_title; the activity sets this text in
    // onCreate.
    target.title = (MarqueeTextView) findRequiredView;

    findRequiredView = finder.findById(source, R.id.header_left_small);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427331"
          + "' for method 'header_left' was not found. If this method binding is optional add '@Optional'.");
    }
    // header_left_small has no field; its click only calls header_left, which finishes the
    // activity.
    findRequiredView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, UnwellAddActivity.class);
        target.header_left();
      }
    });

    findRequiredView = finder.findById(source, R.id.header_right_small);
    if (findRequiredView == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427333"
          + "' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    // header_right_small triggers header_right_btn, the step that validates the input and submits
    // it.
    findRequiredView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, UnwellAddActivity.class);
        target.header_right_btn();
      }
    });
  }

  /**
   * Only the five fields are cleared; all four click listeners stay attached to their views.
   */
  public static void reset(UnwellAddActivity target) {
    target.time = null;
    target.detail = null;
    target.sympton = null;
    target.photo = null;
    target.title = null;
  }
}
