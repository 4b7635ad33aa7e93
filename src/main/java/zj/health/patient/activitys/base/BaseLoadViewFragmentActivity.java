/*
 * Gives a fragment-hosting screen the same loading-view swap as BaseLoadViewActivity by calling
 * that class's LoadView helpers with the two views found through the ids the subclass returns.
 */
package zj.health.patient.activitys.base;

import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;

/**
 * BaseLoadViewActivity for a screen that hosts fragments.
 */
public abstract class BaseLoadViewFragmentActivity<T> extends BaseFragmentActivity implements OnLoadingDialogListener<T> {

    protected abstract int loadResId();

    protected abstract int contentResId();

    @Override
    public void show() {
        BaseLoadViewActivity.LoadView.show(findViewById(loadResId()), findViewById(contentResId()));
    }

    @Override
    public void dismiss(Message msg) {
        // The content view reappears only when msg.what is 200. Any other message, or null, just
        // hides the loading view.
        BaseLoadViewActivity.LoadView.dismiss(findViewById(loadResId()), findViewById(contentResId()), msg);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }
}
