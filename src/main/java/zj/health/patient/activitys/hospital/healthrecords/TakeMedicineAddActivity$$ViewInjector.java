/*
 * Binds TakeMedicineAddActivity's views and click handlers. inject looks up each id through the
 * given Finder on source and casts it to the field's type. For clickable views it installs a
 * listener that reports the click to CrashTrail with the activity class and then calls the
 * matching method on target. A missing id stops binding with an IllegalStateException, so fields
 * bound before it stay set and later ones stay null. reset clears only the nine view fields; the
 * listeners stay on the views.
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

public class TakeMedicineAddActivity$$ViewInjector {
  /**
   * Views are bound in a fixed order, top to bottom. source is handed unchanged to
   * finder.findById, so the Finder alone decides how an id is looked up in it. target is final
   * because every anonymous listener below captures it and calls back into it.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.TakeMedicineAddActivity target, Object source) {
    // One variable is reused for every lookup; each block assigns it before checking or casting
    // it.
    View view;
    view = finder.findById(source, R.id.drug_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_name + "' for field 'drug_name' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout declares drug_name as an EditText or a subclass. A different
    // widget type throws ClassCastException here, not the IllegalStateException above.
    target.drug_name = (EditText) view;

    view = finder.findById(source, R.id.start_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_time + "' for field 'start_time' was not found. If this field binding is optional add '@Optional'.");
    }
    // start_time is both a field and a click target, so the one lookup serves both: the field gets
    // the view, and the same view gets the listener below.
    target.start_time = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_time + "' for method 'start_time' was not found. If this method binding is optional add '@Optional'.");
    }
    // Each listener holds target, so the activity stays reachable for as long as the view keeps
    // its listener. reset does not remove listeners.
    view.setOnClickListener(
      new View.OnClickListener() {
        // The onClick parameter shadows the outer view variable. It is the clicked view, and that
        // is what goes to CrashTrail.
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.start_time();
        }
      });

    view = finder.findById(source, R.id.stop_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stop_time + "' for field 'stop_time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.stop_time = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.stop_time + "' for method 'stop_time' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.stop_time();
        }
      });

    view = finder.findById(source, R.id.frequency);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.frequency + "' for field 'frequency' was not found. If this field binding is optional add '@Optional'.");
    }
    // frequency, drug_dose and unit are plain input fields with no click handler; the activity
    // only reads their text when the record is submitted.
    target.frequency = (EditText) view;

    view = finder.findById(source, R.id.drug_dose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_dose + "' for field 'drug_dose' was not found. If this field binding is optional add '@Optional'.");
    }
    target.drug_dose = (EditText) view;

    view = finder.findById(source, R.id.unit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.unit + "' for field 'unit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.unit = (EditText) view;

    view = finder.findById(source, R.id.drug_way);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_way + "' for field 'drug_way' was not found. If this field binding is optional add '@Optional'.");
    }
    target.drug_way = (TextView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.drug_way + "' for method 'drug_way' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.drug_way();
        }
      });

    // type_layout is the container holding the type_1 to type_8 choices. drug_way and each type_N
    // handler show or hide it.
    view = finder.findById(source, R.id.type_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_layout + "' for field 'type_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.type_layout = (LinearLayout) view;

    // The id header_title is bound to the field named title, so the error message names 'title'
    // and not the id.
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_title + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (MarqueeTextView) view;

    // header_left_small only gets a click handler and no field, so nothing on target holds it; the
    // error text therefore says 'method'.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_left_small + "' for method 'header_left' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.header_left();
        }
      });

    // type_1 to type_8 are eight blocks that differ only in id and in which target method they
    // call. Adding a choice means adding both an id in the layout and a block here, or inject
    // fails for the missing id.
    view = finder.findById(source, R.id.type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_1 + "' for method 'type_1' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_1();
        }
      });

    view = finder.findById(source, R.id.type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_2 + "' for method 'type_2' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_2();
        }
      });

    view = finder.findById(source, R.id.type_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_3 + "' for method 'type_3' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_3();
        }
      });

    view = finder.findById(source, R.id.type_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_4 + "' for method 'type_4' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_4();
        }
      });

    view = finder.findById(source, R.id.type_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_5 + "' for method 'type_5' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_5();
        }
      });

    view = finder.findById(source, R.id.type_6);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_6 + "' for method 'type_6' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_6();
        }
      });

    view = finder.findById(source, R.id.type_7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_7 + "' for method 'type_7' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_7();
        }
      });

    view = finder.findById(source, R.id.type_8);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_8 + "' for method 'type_8' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.type_8();
        }
      });

    // header_right_small is the submit button. Its handler checks the required fields and starts
    // the add request.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_right_small + "' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
      CrashTrail.getInstance().onClickEventEnter(view, TakeMedicineAddActivity.class);
          target.header_right_btn();
        }
      });
  }

  /**
   * Sets the nine view fields to null so the activity no longer holds these views. Any handler
   * that runs after this, before the next inject, would hit a null field; the header_left_small
   * and type_N buttons have no field and are untouched.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.TakeMedicineAddActivity target) {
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
