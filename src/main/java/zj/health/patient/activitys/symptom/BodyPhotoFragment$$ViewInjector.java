/*
 * Binds BodyPhotoFragment's views from a source and wires its click handlers. inject looks up each
 * id through the Finder and throws IllegalStateException naming the field or method when a
 * required view is missing. It stores the age, sex, front and rear views on the target and
 * attaches listeners that report the click, then call changeAge, changeSex or flip. reset nulls
 * the four view fields.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class BodyPhotoFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final BodyPhotoFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.symptom_age);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427677' for field 'age' was not found. If this field binding is optional add '@Optional'.");
    }
    target.age = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427677' for method 'changeAge' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener goes on the same view just stored in age, so tapping the age button calls
    // changeAge with that button as its argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The click event is reported first and only then forwarded to the fragment's handler.
          CrashTrail.getInstance().onClickEventEnter(v, BodyPhotoFragment.class);
          target.changeAge(v);
        }
      });
    view = finder.findById(source, R.id.symptom_sex);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427676' for field 'sex' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sex = (RadioButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427676' for method 'changeSex' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, BodyPhotoFragment.class);
          target.changeSex();
        }
      });
    view = finder.findById(source, R.id.symptom_photo_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427675' for field 'front' was not found. If this field binding is optional add '@Optional'.");
    }
    target.front = (ImageView) view;
    view = finder.findById(source, R.id.symptom_photo_rear);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427674' for field 'rear' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rear = (ImageView) view;
    // The flip view is bound only to a click handler and is kept in no field, so reset has nothing
    // to clear for it.
    view = finder.findById(source, R.id.symptom_body_flip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427678' for method 'flip' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, BodyPhotoFragment.class);
          target.flip();
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners attached by inject stay on their
   * views.
   */
  public static void reset(BodyPhotoFragment target) {
    target.age = null;
    target.sex = null;
    target.front = null;
    target.rear = null;
  }
}
