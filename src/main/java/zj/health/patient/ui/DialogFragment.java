/*
 * Base fragment whose helpers report whether the fragment is attached and read extras from the
 * hosting activity's intent, returning false or null when no activity is present.
 */
package zj.health.patient.ui;

import android.app.Activity;

import java.io.Serializable;

import zj.health.patient.activitys.base.BaseFragment;

public abstract class DialogFragment extends BaseFragment {

    protected boolean isUsable() {
        return getActivity() != null;
    }

    /**
     * This is an unchecked cast: if the stored extra is not the caller's expected type, a
     * ClassCastException occurs where the value is used.
     */
    @SuppressWarnings("unchecked")
    protected <V extends Serializable> V getSerializableExtra(String name) {
        Activity activity = getActivity();
        if (activity != null) {
            return (V) activity.getIntent().getSerializableExtra(name);
        }
        return null;
    }

    protected String getStringExtra(String name) {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getIntent().getStringExtra(name);
        }
        return null;
    }

}
