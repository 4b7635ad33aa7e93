/*
 * Binds LoginActivity's views and click handlers. inject looks up each id in source through the
 * Finder and stores five of the views in the activity's fields. It also attaches click listeners
 * that report each click to CrashTrail and then call the matching activity method. Any missing
 * view stops inject with an IllegalStateException naming the field or method, so the layout must
 * contain all seven ids. reset nulls the stored view fields but leaves the listeners on the views.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class LoginActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it. source is whatever object the
   * Finder searches for the ids.
   */
  public static void inject(Views.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.user_rember_psw);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427717' for field 'rember' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rember = (CheckBox) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427717' for method 'rember' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				// The click is recorded with CrashTrail before rember() runs, so the record exists
				// even if the handler throws.
				CrashTrail.getInstance().onClickEventEnter(clickedView, LoginActivity.class); target.rember();
        }
      });
    view = finder.findById(source, R.id.user_auto_login);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427718' for field 'auto' was not found. If this field binding is optional add '@Optional'.");
    }
    target.auto = (CheckBox) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427718' for method 'auto' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				// This listener passes the clicked view cast to CheckBox, to match auto(CheckBox).
				// The other handlers take no argument.
				CrashTrail.getInstance().onClickEventEnter(clickedView, LoginActivity.class); target.auto((CheckBox) clickedView);
        }
      });
    view = finder.findById(source, R.id.user_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427715' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (EditText) view;
    view = finder.findById(source, R.id.user_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427716' for field 'pass' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pass = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				CrashTrail.getInstance().onClickEventEnter(clickedView, LoginActivity.class); target.submit();
        }
      });
    // register and password-find are bound only for clicks. No field keeps these two views, so
    // reset has nothing to clear for them.
    view = finder.findById(source, R.id.user_register);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427719' for method 'register' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				CrashTrail.getInstance().onClickEventEnter(clickedView, LoginActivity.class); target.register();
        }
      });
    view = finder.findById(source, R.id.user_password_find);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427720' for method 'pass' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clickedView) {

				CrashTrail.getInstance().onClickEventEnter(clickedView, LoginActivity.class); target.pass();
        }
      });
  }

  /**
   * After this runs, any use of these fields in LoginActivity hits null until inject runs again.
   */
  public static void reset(LoginActivity target) {
    target.rember = null;
    target.auto = null;
    target.name = null;
    target.pass = null;
    target.submit = null;
  }
}
