/*
 * Connects a TakeMedicineEditActivity to the views of its layout. inject looks up each id through
 * the Views.Finder in source, casts the view into the matching activity field, and attaches click
 * listeners that call activity methods. Every listener first reports the click to the CrashTrail
 * singleton with the activity class, then calls its handler. A missing id throws
 * IllegalStateException at once, so no later lookup runs and the remaining fields stay unset.
 * reset clears the nine view fields afterwards, but the listeners stay attached to the views.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;

/**
 * Holds only static methods; inject must run after the activity's layout is set so every id
 * resolves, and reset undoes only the field half of what inject does.
 */
public class TakeMedicineEditActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and reuse one local view variable; each field assignment is a
   * cast, so a view of another type under the same id throws ClassCastException rather than the
   * IllegalStateException used for absent ids.
   */
  public static void inject(Views.Finder finder, final TakeMedicineEditActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.drug_name);
    // A null from the finder means the id is absent from source; the message gives both the
    // numeric id and the field name so the broken binding can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_name
          + "' for field 'drug_name' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.drug_name = (EditText) view;
    }
    // start_time and stop_time are TextViews rather than EditTexts; their text changes only
    // through the date dialog that their click handlers open in the activity.
    view = finder.findById(source, R.id.start_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_time
          + "' for field 'start_time' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.start_time = (TextView) view;
    }
    // view still refers to the start_time view found above, so this check covers the same lookup
    // and the listener goes on the very widget just stored in the field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_time
          + "' for method 'start_time' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // The anonymous listener captures target, which is why the parameter is final; a tap on the
      // start date field runs start_time(), which opens the date dialog.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	// The click is reported before the handler runs, so it is recorded even if the handler
          	// then throws.
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.start_time();
          }
        });
    }
    view = finder.findById(source, R.id.stop_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stop_time
          + "' for field 'stop_time' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.stop_time = (TextView) view;
    }
    // Same pattern as start_time: one lookup serves both the end date field and its click binding.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stop_time
          + "' for method 'stop_time' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.stop_time();
          }
        });
    }
    // frequency, drug_dose and unit are plain EditText fields with no click binding; the activity
    // reads their text when saving.
    view = finder.findById(source, R.id.frequency);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.frequency
          + "' for field 'frequency' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.frequency = (EditText) view;
    }
    view = finder.findById(source, R.id.drug_dose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_dose
          + "' for field 'drug_dose' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.drug_dose = (EditText) view;
    }
    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.unit
          + "' for field 'unit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.unit = (EditText) view;
    }
    view = finder.findById(source, R.id.drug_way);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_way
          + "' for field 'drug_way' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.drug_way = (TextView) view;
    }
    // drug_way is both a displayed field and a toggle, since its click handler shows or hides
    // type_layout.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_way
          + "' for method 'drug_way' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.drug_way();
          }
        });
    }
    // type_layout is stored but gets no listener; its route choices type_1 to type_8 are bound
    // separately below.
    view = finder.findById(source, R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_layout
          + "' for field 'type_layout' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.type_layout = (LinearLayout) view;
    }
    // The layout id header_title fills the field named title, so the messages here name the field
    // rather than the id.
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_title
          + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.title = (MarqueeTextView) view;
    }
    // type_1 through type_8 are bound only as click targets with no field, so reset has nothing to
    // clear for them; each calls the activity method of the same name, which hides the panel and
    // writes a route into drug_way.
    view = finder.findById(source, R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_1
          + "' for method 'type_1' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_1();
          }
        });
    }
    view = finder.findById(source, R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_2
          + "' for method 'type_2' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_2();
          }
        });
    }
    view = finder.findById(source, R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_3
          + "' for method 'type_3' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_3();
          }
        });
    }
    view = finder.findById(source, R.id.type_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_4
          + "' for method 'type_4' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_4();
          }
        });
    }
    view = finder.findById(source, R.id.type_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_5
          + "' for method 'type_5' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_5();
          }
        });
    }
    view = finder.findById(source, R.id.type_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_6
          + "' for method 'type_6' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_6();
          }
        });
    }
    view = finder.findById(source, R.id.type_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_7
          + "' for method 'type_7' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_7();
          }
        });
    }
    view = finder.findById(source, R.id.type_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_8
          + "' for method 'type_8' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.type_8();
          }
        });
    }
    // The small right header button maps to header_right_btn, which checks the form and sends the
    // update.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_right_small
          + "' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.header_right_btn();
          }
        });
    }
    // The small left header button maps to header_left, which closes the activity.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_left_small
          + "' for method 'header_left' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clickedView
          ) {
          	CrashTrail.getInstance().onClickEventEnter(clickedView, TakeMedicineEditActivity.class);
            target.header_left();
          }
        });
    }
  }

  /**
   * Sets the nine bound fields back to null so the activity no longer holds the views. It touches
   * neither model nor wheel_flag, and leaves the click listeners on the views, which still
   * reference target.
   */
  public static void reset(TakeMedicineEditActivity target) {
    target.drug_name = null;
    target.start_time = null;
    target.stop_time = null;
    target.frequency = null;
    target.drug_dose = null;
    target.unit = null;
    target.drug_way = null;
    target.type_layout = null;
    target.title = null;
  }
}
