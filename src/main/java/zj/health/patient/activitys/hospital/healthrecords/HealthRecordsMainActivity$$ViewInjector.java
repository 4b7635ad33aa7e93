/*
 * Binds HealthRecordsMainActivity's twelve name and date TextView fields and five row click
 * handlers to views found in source by resource id. inject runs every lookup in order through the
 * Finder. It throws IllegalStateException at the first missing id and casts each found field view
 * to TextView. The activity's Views.inject(this) call, made after setContentView, is what runs it.
 * reset later clears the twelve fields, but the listeners stay attached to their views.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class HealthRecordsMainActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it, and source is handed
   * unchanged to every findById call.
   */
  public static void inject(final Views.Finder finder, final HealthRecordsMainActivity target, Object source) {
    // One View variable is reused for every lookup, and each assignment replaces the previous
    // result before its null check.
    View view;
    view = finder.findById(source, 2131427485);
    // A missing required id stops injection here, so fields bound above stay set while those below
    // stay null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427485' for field 'record_item_1_name' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout puts a view that is not a TextView at this
    // id, and the same holds for every field cast below.
    target.record_item_1_name = (TextView) view;
    view = finder.findById(source, 2131427486);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427486' for field 'record_item_1_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_1_date = (TextView) view;
    view = finder.findById(source, 2131427488);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427488' for field 'record_item_2_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_2_name = (TextView) view;
    view = finder.findById(source, 2131427489);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427489' for field 'record_item_2_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_2_date = (TextView) view;
    view = finder.findById(source, 2131427491);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427491' for field 'record_item_3_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_3_name = (TextView) view;
    view = finder.findById(source, 2131427492);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427492' for field 'record_item_3_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_3_date = (TextView) view;
    view = finder.findById(source, 2131427494);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427494' for field 'record_item_4_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_4_name = (TextView) view;
    view = finder.findById(source, 2131427495);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427495' for field 'record_item_4_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_4_date = (TextView) view;
    view = finder.findById(source, 2131427497);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427497' for field 'record_item_5_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_5_name = (TextView) view;
    view = finder.findById(source, 2131427498);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427498' for field 'record_item_5_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_5_date = (TextView) view;
    // Row six gets only its name and date fields; no click binding is made for a sixth row below.
    view = finder.findById(source, 2131427500);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427500' for field 'record_item_6_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_6_name = (TextView) view;
    view = finder.findById(source, 2131427501);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427501' for field 'record_item_6_date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.record_item_6_date = (TextView) view;
    // Field bindings end here. The remaining lookups only attach click listeners, and these row
    // containers are not stored on the activity.
    view = finder.findById(source, 2131427484);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427484' for method 'record_item_1_layout' was not found. If this method binding is optional add '@Optional'.");
    }
    // Each listener first reports the click to the CrashTrail agent and then calls the matching
    // activity method, so the event is recorded even if the handler throws.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsMainActivity.class);
          // Rows 2 to 5 below follow the same pattern, each routing to its own numbered method on
          // target.
          target.record_item_1_layout();
        }
      });
    view = finder.findById(source, 2131427487);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427487' for method 'record_item_2_layout' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsMainActivity.class);
          target.record_item_2_layout();
        }
      });
    view = finder.findById(source, 2131427490);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427490' for method 'record_item_3_layout' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsMainActivity.class);
          target.record_item_3_layout();
        }
      });
    view = finder.findById(source, 2131427493);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427493' for method 'record_item_4_layout' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsMainActivity.class);
          target.record_item_4_layout();
        }
      });
    view = finder.findById(source, 2131427496);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427496' for method 'record_item_5_layout' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {

                         CrashTrail.getInstance().onClickEventEnter(v, HealthRecordsMainActivity.class);
          target.record_item_5_layout();
        }
      });
  }

  /**
   * Nulls exactly the twelve field references set by inject. The click listeners remain on the
   * views, so clicks after reset still call into target.
   */
  public static void reset(HealthRecordsMainActivity target) {
    target.record_item_1_name = null;
    target.record_item_1_date = null;
    target.record_item_2_name = null;
    target.record_item_2_date = null;
    target.record_item_3_name = null;
    target.record_item_3_date = null;
    target.record_item_4_name = null;
    target.record_item_4_date = null;
    target.record_item_5_name = null;
    target.record_item_5_date = null;
    target.record_item_6_name = null;
    target.record_item_6_date = null;
  }
}
