/*
 * Binds the views of OnLineDoctorQusetionListActivity. inject looks up each required id through
 * the Finder and casts it into the matching field. It fails fast with IllegalStateException when
 * any view is absent, and wires the ask_doctor button to the activity's ask method. reset clears
 * the five view fields. The activity calls Views.inject(this) after setContentView, so the layout
 * must contain every id listed here.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class OnLineDoctorQusetionListActivity$$ViewInjector {
    /**
     * source is what the Finder searches, here the activity itself. target is final so that the
     * click listener below can call it.
     */
    public static void inject(Views.Finder finder, final OnLineDoctorQusetionListActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.doctor_photo);
        // Each lookup is checked before the cast. A layout missing an id therefore stops injection
        // at that view, with its id and field named in the message, instead of leaving a null
        // field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.doctor_photo + "' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
        }
        target.photo = (NetworkedCacheableImageView) view;
        view = finder.findById(source, R.id.doctor_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.doctor_name + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
        }
        target.name = (TextView) view;
        view = finder.findById(source, R.id.ratingBar1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.ratingBar1 + "' for field 'ratingBar' was not found. If this field binding is optional add '@Optional'.");
        }
        target.ratingBar = (RatingBar) view;
        view = finder.findById(source, R.id.doctor_position);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.doctor_position + "' for field 'position' was not found. If this field binding is optional add '@Optional'.");
        }
        target.position = (TextView) view;
        view = finder.findById(source, R.id.doctor_especial_skill);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.doctor_especial_skill + "' for field 'especial_skill' was not found. If this field binding is optional add '@Optional'.");
        }
        target.especial_skill = (TextView) view;
        view = finder.findById(source, R.id.ask_doctor);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.ask_doctor + "' for method 'ask' was not found. If this method binding is optional add '@Optional'.");
        }
        // The button itself is not stored; only this listener keeps a reference to target.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View clicked) {
                        // Each click is first recorded for crash tracing, then passed on to ask.
                        CrashTrail.getInstance().onClickEventEnter(clicked, OnLineDoctorQusetionListActivity.class);
                        target.ask(clicked);
                    }
                });
    }

    /**
     * Only the stored fields are cleared; the listener on ask_doctor stays attached.
     */
    public static void reset(OnLineDoctorQusetionListActivity target) {
        target.photo = null;
        target.name = null;
        target.ratingBar = null;
        target.position = null;
        target.especial_skill = null;
    }
}
