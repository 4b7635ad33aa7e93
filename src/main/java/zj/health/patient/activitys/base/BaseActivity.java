/*
 * Ties an Analytics session to the time each subclass is in the foreground. The session starts in
 * onResume and ends in onPause, each after the super call.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.FragmentActivity;

import com.pelvofen.analytics.Analytics;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onEndSession(this);
    }

}
