/*
 * Binds the hospital detail screen's seven text views and three clickable areas to a
 * HospitalDetailActivity, looking up each view through the given finder in source. inject fills
 * the name, place, traffic, web, phone, depart and descrip fields in that order. It then attaches
 * click listeners that report the click to CrashTrail before calling perhery, navigation or floor
 * on the target. Every lookup is required: a missing view stops binding with an
 * IllegalStateException, so fields later in the order stay unset. reset clears only the seven
 * field references and leaves the click listeners attached to their views.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class HospitalDetailActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can still call back into it after inject
     * has returned.
     */
    public static void inject(Views.Finder finder, final HospitalDetailActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.hospital_detail_name);
        // A null lookup means the layout in source has no view with this id; the message names the
        // field so the broken binding can be traced.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427504' for field 'name' was not found. If this field binding is optional add '@Optional'.");
        }
        // The cast expects a TextView under this id; a view of any other type fails here with a
        // ClassCastException rather than later in onLoadFinish.
        target.name = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_place);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427505' for field 'place' was not found. If this field binding is optional add '@Optional'.");
        }
        target.place = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_traffic);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427506' for field 'traffic' was not found. If this field binding is optional add '@Optional'.");
        }
        target.traffic = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_web);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427507' for field 'web' was not found. If this field binding is optional add '@Optional'.");
        }
        target.web = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_phone);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427508' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
        }
        target.phone = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_depart);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427509' for field 'depart' was not found. If this field binding is optional add '@Optional'.");
        }
        target.depart = (TextView) view;
        view = finder.findById(source, R.id.hospital_detail_descrip);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427510' for field 'descrip' was not found. If this field binding is optional add '@Optional'.");
        }
        target.descrip = (TextView) view;
        // From here the views are not kept in fields; each only gets a click listener, so the
        // local view variable is simply reused for the three clickable areas.
        view = finder.findById(source, R.id.hospital_detail_navigation_perihery);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427514' for method 'perhery' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is reported with the activity class first, before the target's
                        // handler runs.
                        CrashTrail.getInstance().onClickEventEnter(view, HospitalDetailActivity.class);
                        target.perhery();
                    }
                });
        view = finder.findById(source, R.id.hospital_detail_navigation);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427512' for method 'navigation' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, HospitalDetailActivity.class);
                        target.navigation();
                    }
                });
        view = finder.findById(source, R.id.hospital_detail_floor_navigation);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427513' for method 'floor' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, HospitalDetailActivity.class);
                        target.floor();
                    }
                });
    }

    /**
     * Only the text-view references are nulled; the three click handlers are not tied to fields
     * and so have nothing to reset here.
     */
    public static void reset(HospitalDetailActivity target) {
        target.name = null;
        target.place = null;
        target.traffic = null;
        target.web = null;
        target.phone = null;
        target.depart = null;
        target.descrip = null;
    }
}
