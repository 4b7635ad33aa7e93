/*
 * Binds MedicalHistoryMainActivity's tip, list_view and empty fields from the layout and routes
 * taps on the small right header button to header_right_small after reporting them to CrashTrail.
 * Each lookup that returns null throws an IllegalStateException naming the field or method, so the
 * layout must provide all four ids. reset clears only the three view fields.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

public class MedicalHistoryMainActivity$$ViewInjector {
    public static void inject(final Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.tip);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427531' for field 'tip' was not found. If this field binding is optional add '@Optional'.");
        }
        target.tip = (TextView) view;
        view = finder.findById(source, R.id.list_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
        }
        // list_view must be a ScrollListView, the list the activity fills with records and gives
        // the empty view to.
        target.list_view = (ScrollListView) view;
        view = finder.findById(source, R.id.empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427467' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
        }
        target.empty = (TextView) view;
        // header_right_small needs only a click listener, which opens the add screen, so no field
        // is stored for it.
        view = finder.findById(source, R.id.header_right_small);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427333' for method 'header_right_small' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                                CrashTrail.getInstance().onClickEventEnter(v, MedicalHistoryMainActivity.class);
                        target.header_right_small();
                    }
                });
    }

    public static void reset(zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity target) {
        target.tip = null;
        target.list_view = null;
        target.empty = null;
    }
}
