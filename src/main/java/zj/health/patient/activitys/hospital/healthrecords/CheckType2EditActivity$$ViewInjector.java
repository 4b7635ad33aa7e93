/*
 * Binds CheckType2EditActivity's views from a source through a Views.Finder, wires their clicks,
 * and can clear those bindings again. inject looks up five ids in turn, stores four of the views
 * in the activity's fields and attaches click listeners to four. Each listener first reports the
 * click to CrashTrail and then calls the matching activity method. A missing view stops binding at
 * that point with an IllegalStateException, so views later in the order stay unset. reset only
 * nulls the four field references.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.widget.ScrollListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CheckType2EditActivity$$ViewInjector
{
    /**
     * The time and photo views are both stored in fields and given click listeners. The header
     * title is only stored, and the two header buttons only get listeners. Every view must exist
     * in source, which is why each lookup is checked before it is cast or given a listener.
     */
    public static void inject(Views.Finder finder, final CheckType2EditActivity target, Object source)
    {
        View view = finder.findById(source, R.id.time);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427568' for field 'time' was not found. If this field binding is optional add '@Optional'.");
        target.time = ((TextView)view);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427568' for method 'time' was not found. If this method binding is optional add '@Optional'.");
        // The click is recorded against the activity class before delegating, so the record comes
        // before whatever time() opens.
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CheckType2EditActivity.class);
                target.time();
            }
        });
        view = finder.findById(source, R.id.list_view);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427338' for field 'list_view' was not found. If this field binding is optional add '@Optional'.");
        target.list_view = ((ScrollListView)view);
        view = finder.findById(source, R.id.photo);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
        target.photo = ((NetworkedCacheableImageView)view);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427569' for method 'photo' was not found. If this method binding is optional add '@Optional'.");
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CheckType2EditActivity.class);
                target.photo();
            }
        });
        view = finder.findById(source, R.id.header_title);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
        target.title = ((MarqueeTextView)view);
        view = finder.findById(source, R.id.header_left_small);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427331' for method 'leftFinish' was not found. If this method binding is optional add '@Optional'.");
        // The back button is not kept in a field; the listener's captured target is its only link
        // to the activity.
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CheckType2EditActivity.class);
                target.leftFinish();
            }
        });
        view = finder.findById(source, R.id.header_right_btn);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427567' for method 'header_right_btn' was not found. If this method binding is optional add '@Optional'.");
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CheckType2EditActivity.class);
                target.header_right_btn();
            }
        });
    }

    /**
     * Drops the view references held by the activity; the click listeners set by inject stay on
     * the views themselves.
     */
    public static void reset(CheckType2EditActivity target)
    {
        target.time = null;
        target.list_view = null;
        target.photo = null;
        target.title = null;
    }
}
