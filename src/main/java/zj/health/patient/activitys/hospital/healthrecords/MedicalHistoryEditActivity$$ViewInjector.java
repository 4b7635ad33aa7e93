/*
 * Wires MedicalHistoryEditActivity to its layout: inject looks up each view by resource id through
 * the given Views.Finder on source, stores it in the matching package-private field of the target,
 * and for tappable views installs a click listener that reports the click to CrashTrail and then
 * calls the target's handler. Any id the layout lacks stops binding with an IllegalStateException,
 * so the layout must contain every one of these views before inject is called. reset clears the
 * stored view fields afterwards and leaves the click listeners on the views in place.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;

public class MedicalHistoryEditActivity$$ViewInjector {
    /**
     * Binds in a fixed order and returns nothing; a missing view throws partway, so fields bound
     * before it stay set and later ones keep their previous value. A view of the wrong class fails
     * at its cast with a ClassCastException instead.
     */
    public static void inject(final Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryEditActivity target, Object source) {
        // One local holds each looked-up view in turn; the listeners call methods on the final
        // target rather than keeping this variable.
        View view;
        // The time view is both stored as time_text and made tappable, so a tap reaches
        // target.time(), which opens the date dialog.
        view = finder.findById(source, R.id.time);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427568' for field 'time_text' was not found. If this field binding is optional add '@Optional'.");
        }
        target.time_text = (TextView) view;
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                                // The click is reported to CrashTrail before the handler runs, so
                                // the report happens even if the handler throws.
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.time();
                    }
                });
        // The type view is stored as type_text and its tap calls type(), which shows or hides the
        // row of type choices.
        view = finder.findById(source, R.id.type);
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
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.type();
                    }
                });
        // detail and name are field-only bindings with no listener; the activity fills them from
        // the intent and reads them back on submit.
        view = finder.findById(source, R.id.detail);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427440' for field 'detail_text' was not found. If this field binding is optional add '@Optional'.");
        }
        target.detail_text = (TextView) view;
        view = finder.findById(source, R.id.name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427570' for field 'name_text' was not found. If this field binding is optional add '@Optional'.");
        }
        target.name_text = (TextView) view;
        // type_layout is the container of the three type choices; it has no listener of its own
        // and is only shown or hidden by the activity.
        view = finder.findById(source, R.id.type_layout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427575' for field 'type_layout' was not found. If this field binding is optional add '@Optional'.");
        }
        target.type_layout = (LinearLayout) view;
        // Each of type_1, type_2 and type_3 is stored and tappable, and its handler sets the type
        // code "1", "2" or "3" respectively.
        view = finder.findById(source, R.id.type_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427576' for field 'type_1' was not found. If this field binding is optional add '@Optional'.");
        }
        target.type_1 = (TextView) view;
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427576' for method 'type_1' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.type_1();
                    }
                });
        view = finder.findById(source, R.id.type_2);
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
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.type_2();
                    }
                });
        view = finder.findById(source, R.id.type_3);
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
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.type_3();
                    }
                });
        // The large right header button is stored as right_btn and its tap calls right(), which
        // validates the form and sends the update.
        view = finder.findById(source, R.id.header_right_large);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427332' for field 'right_btn' was not found. If this field binding is optional add '@Optional'.");
        }
        target.right_btn = (TextView) view;
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427332' for method 'right' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.right();
                    }
                });
        // header_title must be a MarqueeTextView; any other view class at this id fails at the
        // cast.
        view = finder.findById(source, R.id.header_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427334' for field 'header_title' was not found. If this field binding is optional add '@Optional'.");
        }
        target.header_title = (MarqueeTextView) view;
        // header_left_small gets only a listener and no field, which is why reset has nothing to
        // clear for it; its error message names the method 'back'.
        view = finder.findById(source, R.id.header_left_small);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427331' for method 'back' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryEditActivity.class);
                        target.back();
                    }
                });
    }

    /**
     * Nulls the ten fields inject assigned so the activity no longer holds its views; listeners
     * already set on the views stay and still point at the target.
     */
    public static void reset(zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryEditActivity target) {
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
