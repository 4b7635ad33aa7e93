/*
 * Looks up faculty_info and ask_doctor in the given source and casts them into
 * OnLineFacultyDetailActivity's fields. If either is missing, it throws IllegalStateException
 * naming the id and field. reset sets both fields back to null.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class OnLineFacultyDetailActivity$$ViewInjector {
    /**
     * No click listener is attached here; the activity sets its own on ask_doctor after injection.
     */
    public static void inject(Views.Finder finder, OnLineFacultyDetailActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.faculty_info);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.faculty_info + "' for field 'faculty_info' was not found. If this field binding is optional add '@Optional'.");
        }
        target.faculty_info = (TextView) view;
        view = finder.findById(source, R.id.ask_doctor);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.ask_doctor + "' for field 'ask_doctor' was not found. If this field binding is optional add '@Optional'.");
        }
        target.ask_doctor = (Button) view;
    }

    public static void reset(OnLineFacultyDetailActivity target) {
        target.faculty_info = null;
        target.ask_doctor = null;
    }
}
