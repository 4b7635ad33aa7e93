/*
 * Binds six views of the ICBC payment screen to the activity's fields: three TextViews, two
 * EditTexts and the submit button. Each id is looked up in source, and a missing one stops binding
 * with an IllegalStateException naming the field. The button's click is recorded with CrashTrail
 * and then passed to the activity's submit(View); reset sets all six fields to null.
 */
package com.lanrelor.changhai.hospital.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class RegisterPayIcbcSubmitActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final RegisterPayIcbcSubmitActivity target, Object source) {
    View view;
    // Lookups run in field order and stop at the first missing view, so fields bound earlier stay
    // set when a later lookup throws.
    view = finder.findById(source, R.id.zhanghu);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427629' for field 'zhanghu' was not found. If this field binding is optional add '@Optional'.");
    }
    target.zhanghu = (TextView) view;
    view = finder.findById(source, R.id.xiangmu);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427630' for field 'xiangmu' was not found. If this field binding is optional add '@Optional'.");
    }
    target.xiangmu = (TextView) view;
    view = finder.findById(source, R.id.shue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427631' for field 'shue' was not found. If this field binding is optional add '@Optional'.");
    }
    target.shue = (TextView) view;
    view = finder.findById(source, R.id.card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427632' for field 'card' was not found. If this field binding is optional add '@Optional'.");
    }
    // card and call are the inputs the activity checks on submit: card must have six characters
    // after trimming, and call must pass the phone-number check.
    target.card = (EditText) view;
    view = finder.findById(source, R.id.call);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427633' for field 'call' was not found. If this field binding is optional add '@Optional'.");
    }
    target.call = (EditText) view;
    view = finder.findById(source, R.id.register_submit_icbc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427613' for field 'register_submit_icbc' was not found. If this field binding is optional add '@Optional'.");
    }
    // The same view object serves as both the field and the click target, so the button needs only
    // one lookup.
    target.register_submit_icbc = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427613' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          // Recording comes first, so the click is logged even when submit throws.
          CrashTrail.getInstance().onClickEventEnter(p0, RegisterPayIcbcSubmitActivity.class);
          target.submit(p0);
        }
      });
  }

  /**
   * Clears every reference that inject set; the click listener stays attached to the button.
   */
  public static void reset(RegisterPayIcbcSubmitActivity target) {
    target.zhanghu = null;
    target.xiangmu = null;
    target.shue = null;
    target.card = null;
    target.call = null;
    target.register_submit_icbc = null;
  }
}
