/*
 * Binds the activity's layout views to its fields and wires click listeners that call its handler
 * methods. Each view is looked up through the Butter Knife finder, and the injector fails with
 * IllegalStateException when a required view is missing. Every listener first reports the click to
 * CrashTrail and then calls the matching handler on the target. reset clears the bound view fields
 * but leaves the listeners in place.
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

public class CheckType1AddActivity$$ViewInjector {
  /**
   * Both the time and photo views are stored in a field and also given a click handler. The header
   * title is only stored, while the left and right header buttons only receive handlers and are
   * not kept in fields.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    // This repeats the check from the field binding on the same view, so it never fails once the
    // field binding has succeeded.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        // The click is recorded before the handler runs, so a crash inside the handler is logged
        // after this click event.
        CrashTrail.getInstance().onClickEventEnter(v, CheckType1AddActivity.class);
        target.time();
      }
    });
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427420' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (EditText) view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        CrashTrail.getInstance().onClickEventEnter(v, CheckType1AddActivity.class);
        target.photo();
      }
    });
    view = finder.findById(source, R.id.header_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (MarqueeTextView) view;
    // The back button needs no field because only its click, which finishes the activity, is used.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'activityFinish' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        CrashTrail.getInstance().onClickEventEnter(v, CheckType1AddActivity.class);
        target.activityFinish();
      }
    });
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427567' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        CrashTrail.getInstance().onClickEventEnter(v, CheckType1AddActivity.class);
        target.header_right_btn();
      }
    });
  }

  /**
   * Only the four view fields are cleared here. The listeners set in inject remain on the views,
   * and the id and type extras are not touched.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity target) {
    target.time = null;
    target.content = null;
    target.photo = null;
    target.title = null;
  }
}
