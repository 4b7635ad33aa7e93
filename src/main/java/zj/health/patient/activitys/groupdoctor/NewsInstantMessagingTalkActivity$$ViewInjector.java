/*
 * Binds the talk screen's views to the activity's fields and wires five buttons to its click
 * methods. inject runs once per inflated layout. For each id it looks the view up through the
 * finder in source, throws IllegalStateException if the view is absent, casts it to the field's
 * widget type and assigns it, so a missing view stops binding at that point. Each click listener
 * first reports the click to the CrashTrail instance and then calls the matching activity method.
 * reset later clears all the bound fields.
 */
package zj.health.patient.activitys.groupdoctor;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

/**
 * Holds only static methods; the Views library finds this class by the activity's class name plus
 * the $$ViewInjector suffix.
 */
public class NewsInstantMessagingTalkActivity$$ViewInjector {
  /**
   * source is the object the finder searches, here the activity itself, passed by
   * Views.inject(this); target receives the fields. A failed lookup throws midway, so fields bound
   * before it stay set and those after it stay null.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity target, Object source) {
    View view;
    // The single View variable is reused for every lookup, so each cast and listener applies only
    // to the view found just before it.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      // The message gives the id as a decimal string together with the field name, so a failure
      // names the field whose view is absent from the layout.
      throw new IllegalStateException("Required view with id '" + "2131427338" + "' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (android.widget.ListView) view;
    view = finder.findById(source, R.id.add_tool);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427551" + "' for field 'add_tool' was not found. If this field binding is optional add '@Optional'.");
    }
    // add_tool is both a bound field and a click target. The listener below goes on the same view,
    // and tapping it shows or hides the send_tool panel through the activity.
    target.add_tool = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427551" + "' for method 'add_tool' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View v) {
          // The click is reported before the activity method runs, so it is recorded even if the
          // handler then throws.
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity.class);
          target.add_tool();
        }
      }
    );
    view = finder.findById(source, R.id.talk_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427549" + "' for field 'input' was not found. If this field binding is optional add '@Optional'.");
    }
    target.input = (android.widget.EditText) view;
    view = finder.findById(source, R.id.talk_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427550" + "' for field 'send' was not found. If this field binding is optional add '@Optional'.");
    }
    // send is both a field and the talk_send click target. Its listener sends whatever the input
    // field holds.
    target.send = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427550" + "' for method 'send' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View v) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity.class);
          target.send();
        }
      }
    );
    view = finder.findById(source, R.id.send_tool);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427552" + "' for field 'send_tool' was not found. If this field binding is optional add '@Optional'.");
    }
    // send_tool is only bound here and gets no listener; the activity shows or hides it from
    // add_tool.
    target.send_tool = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.send_crama);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427553" + "' for field 'send_crama' was not found. If this field binding is optional add '@Optional'.");
    }
    // send_crama's listener opens the camera through the activity. The photo then comes back
    // through onActivityResult.
    target.send_crama = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427553" + "' for method 'send_crama' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View v) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity.class);
          target.send_crama();
        }
      }
    );
    view = finder.findById(source, R.id.send_picture);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427554" + "' for field 'send_picture' was not found. If this field binding is optional add '@Optional'.");
    }
    // send_picture's listener opens an image picker, and its result also arrives in
    // onActivityResult.
    target.send_picture = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427554" + "' for method 'send_picture' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View v) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity.class);
          target.send_picture();
        }
      }
    );
    view = finder.findById(source, R.id.add_video);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427547" + "' for field 'add_video' was not found. If this field binding is optional add '@Optional'.");
    }
    // add_video's listener switches the bottom bar between the text field and the hold-to-talk
    // button.
    target.add_video = (android.widget.Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427547" + "' for method 'add_video' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View v) {
          com.bonree.agent.android.harvest.crash.CrashTrail.getInstance().onClickEventEnter(v, zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity.class);
          target.add_video();
        }
      }
    );
    view = finder.findById(source, R.id.talk_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427548" + "' for field 'talk_button' was not found. If this field binding is optional add '@Optional'.");
    }
    // talk_button gets no click listener here. After injection the activity attaches a touch
    // listener to it for press-and-hold recording.
    target.talk_button = (android.widget.Button) view;
    view = finder.findById(source, R.id.recode_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427535" + "' for field 'recode_progress' was not found. If this field binding is optional add '@Optional'.");
    }
    // The views bound from here to recode_tip make up the recording overlay, which the activity
    // shows, hides and updates while a voice message is recorded.
    target.recode_progress = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.lin_total);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427545" + "' for field 'lin_total' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lin_total = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.layout_media);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427546" + "' for field 'layout_media' was not found. If this field binding is optional add '@Optional'.");
    }
    target.layout_media = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.mvVolume);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427537" + "' for field 'mvVolume' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mvVolume = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.recode_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427536" + "' for field 'recode_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.recode_layout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.cancel_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427538" + "' for field 'cancel_image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.cancel_image = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.short_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427539" + "' for field 'short_image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.short_image = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427333" + "' for field 'call' was not found. If this field binding is optional add '@Optional'.");
    }
    // The header's two right-hand images are bound under the names call and group.
    target.call = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.header_right_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427332" + "' for field 'group' was not found. If this field binding is optional add '@Optional'.");
    }
    target.group = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.recode_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427540" + "' for field 'recode_tip' was not found. If this field binding is optional add '@Optional'.");
    }
    target.recode_tip = (android.widget.TextView) view;
  }

  /**
   * Clears the 19 fields that inject binds, so the activity no longer refers to its views. The
   * click listeners set by inject stay attached to the views.
   */
  public static void reset(zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity target) {
    target.listview = null;
    target.add_tool = null;
    target.input = null;
    target.send = null;
    target.send_tool = null;
    target.send_crama = null;
    target.send_picture = null;
    target.add_video = null;
    target.talk_button = null;
    target.recode_progress = null;
    target.lin_total = null;
    target.layout_media = null;
    target.mvVolume = null;
    target.recode_layout = null;
    target.cancel_image = null;
    target.short_image = null;
    target.call = null;
    target.group = null;
    target.recode_tip = null;
  }
}
