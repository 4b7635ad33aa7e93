/*
 * Binds MedicalHistoryAddActivity's form views and click handlers by resource id. inject looks
 * each id up once through the Finder and throws IllegalStateException at the first missing one. It
 * stores the cast view in its field, and for views that are also clickable it attaches a listener
 * to that same view. The back button gets only a listener and has no field. reset clears the ten
 * field references but leaves the listeners attached.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.pelvofen.widget.MarqueeTextView;

public class MedicalHistoryAddActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final MedicalHistoryAddActivity target, Object source) {
    View view;
    // The time view serves as both the time_text field and the click target for time(), so a
    // single lookup feeds both.
    view = finder.findById(source, 2131427568);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time_text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time_text = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
    }
    // Every listener reports the click to CrashTrail before calling the activity method, so the
    // event is logged even if the handler throws.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          // time() opens the date wheel seeded with this view's current text.
          target.time();
        }
      });
    view = finder.findById(source, 2131427574);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427574' for field 'type_text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type_text = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427574' for method 'type' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          // type() shows or hides type_layout, the list that holds type_1 to type_3.
          target.type();
        }
      });
    view = finder.findById(source, 2131427440);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427440' for field 'detail_text' was not found. If this field binding is optional add '@Optional'.");
    }
    // detail and name are EditText fields with no click binding; a view of another kind at either
    // id fails this cast.
    target.detail_text = (EditText) view;
    view = finder.findById(source, 2131427570);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427570' for field 'name_text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name_text = (EditText) view;
    view = finder.findById(source, 2131427575);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427575' for field 'type_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type_layout = (LinearLayout) view;
    view = finder.findById(source, 2131427576);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427576' for field 'type_1' was not found. If this field binding is optional add '@Optional'.");
    }
    // type_1, type_2 and type_3 each pick one of three history types, and their handlers set type
    // to "1", "2" or "3".
    target.type_1 = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427576' for method 'type_1' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          target.type_1();
        }
      });
    view = finder.findById(source, 2131427577);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427577' for field 'type_2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type_2 = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427577' for method 'type_2' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          target.type_2();
        }
      });
    view = finder.findById(source, 2131427578);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427578' for field 'type_3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type_3 = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427578' for method 'type_3' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          target.type_3();
        }
      });
    view = finder.findById(source, 2131427332);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427332' for field 'right_btn' was not found. If this field binding is optional add '@Optional'.");
    }
    // right_btn is also the submit button; header_right_btn checks the form before sending.
    target.right_btn = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427332' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          target.header_right_btn();
        }
      });
    view = finder.findById(source, 2131427334);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'header_title' was not found. If this field binding is optional add '@Optional'.");
    }
    // The header title needs only the field, which onCreate fills with the screen title.
    target.header_title = (MarqueeTextView) view;
    // The back button is looked up only for its listener; no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findById(source, 2131427331);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryAddActivity.class);
          target.back();
        }
      });
  }

  /**
   * Clears the ten stored field references. Listeners set in inject are not removed, so clicks
   * after reset still reach target.
   */
  public static void reset(MedicalHistoryAddActivity target) {
    target.time_text = null;
    target.type_text = null;
    target.detail_text = null;
    target.name_text = null;
    target.type_layout = null;
    target.type_1 = null;
    target.type_2 = null;
    target.type_3 = null;
    target.right_btn = null;
    target.header_title = null;
  }
}
