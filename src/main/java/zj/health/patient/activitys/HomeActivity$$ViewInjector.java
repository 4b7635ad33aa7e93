/*
 * Binds HomeActivity's view fields and click handlers to views found in the given source by
 * resource id. inject looks up each id in a fixed order and fails fast: the first missing view
 * throws IllegalStateException, and the fields after it stay unbound. Six views are stored in
 * fields: the pager, the login button, the caption and three dots. The login button, the ten
 * home_item views and home_more each get a listener that first reports the click to CrashTrail and
 * then calls the matching HomeActivity method. reset clears only the six stored fields.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.CatchViewPager;

public class HomeActivity$$ViewInjector
{
    /**
     * target is final so that the anonymous listeners below can capture it. Each listener calls
     * the method on this same activity instance for as long as the view holds the listener.
     */
    public static void inject(Views.Finder finder, final HomeActivity target, Object source)
    {
        View view = finder.findById(source, R.id.pager);
        if (view == null) {
            // The message names the field being bound, so a layout without this id can be traced
            // to the field that needed it.
            throw new IllegalStateException("Required view with id '2131427353' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
        }
        // The cast throws ClassCastException if the layout puts a different view type under this
        // id.
        target.pager = ((CatchViewPager)view);
        view = finder.findById(source, R.id.home_login);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427482' for field 'home' was not found. If this field binding is optional add '@Optional'.");
        }
        // The same home_login view is both stored in the home field and given the login click
        // handler below.
        target.home = ((ImageButton)view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427482' for method 'login' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                // The click is reported to CrashTrail before the activity method runs, so the
                // report is still made if the handler throws.
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.login();
            }
        });
        view = finder.findById(source, R.id.home_header_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427468' for field 'headText' was not found. If this field binding is optional add '@Optional'.");
        }
        target.headText = ((TextView)view);
        view = finder.findById(source, R.id.home_header_dot_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427469' for field 'dot1' was not found. If this field binding is optional add '@Optional'.");
        }
        target.dot1 = ((ImageView)view);
        view = finder.findById(source, R.id.home_header_dot_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427470' for field 'dot2' was not found. If this field binding is optional add '@Optional'.");
        }
        target.dot2 = ((ImageView)view);
        view = finder.findById(source, R.id.home_header_dot_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427471' for field 'dot3' was not found. If this field binding is optional add '@Optional'.");
        }
        target.dot3 = ((ImageView)view);
        // The numbered items are not stored in fields; they only receive click handlers.
        view = finder.findById(source, R.id.home_item_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427472' for method 'register' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                // register, report and test take the clicked view as an argument. The handlers for
                // items 4 to 10 call methods that take no arguments.
                target.register(clicked);
            }
        });
        view = finder.findById(source, R.id.home_item_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427473' for method 'report' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.report(clicked);
            }
        });
        view = finder.findById(source, R.id.home_item_3);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427477' for method 'test' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.test(clicked);
            }
        });
        view = finder.findById(source, R.id.home_item_4);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427476' for method 'navigation' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.navigation();
            }
        });
        view = finder.findById(source, R.id.home_item_5);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427478' for method 'depart' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.depart();
            }
        });
        view = finder.findById(source, R.id.home_item_6);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427474' for method 'askOnline' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.askOnline();
            }
        });
        view = finder.findById(source, R.id.home_item_7);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427480' for method 'article' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.article();
            }
        });
        view = finder.findById(source, R.id.home_item_8);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427481' for method 'healthPedia' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.healthPedia();
            }
        });
        view = finder.findById(source, R.id.home_item_9);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427479' for method 'investigate' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.investigate();
            }
        });
        view = finder.findById(source, R.id.home_item_10);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427475' for method 'healthRecords' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.healthRecords();
            }
        });
        // home_more is the last lookup, so it binds only when every earlier view was found.
        view = finder.findById(source, R.id.home_more);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131427483' for method 'more' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                CrashTrail.getInstance().onClickEventEnter(clicked, HomeActivity.class);
                target.more();
            }
        });
    }

    /**
     * Only the six field references are set to null. The click listeners stay on their views and
     * still hold a reference to the target.
     */
    public static void reset(HomeActivity target)
    {
        target.pager = null;
        target.home = null;
        target.headText = null;
        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;
    }
}
