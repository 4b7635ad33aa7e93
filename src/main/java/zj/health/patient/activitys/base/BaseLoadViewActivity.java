package zj.health.patient.activitys.base;

import android.os.Message;
import android.view.View;

import zj.health.patient.OnLoadingDialogListener;

/**
 * Screen with a loading view in its layout instead of a dialog: show hides the content and shows
 * the loading view, a successful dismiss (what 200) swaps them back.
 */
public abstract class BaseLoadViewActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {

    protected abstract int loadResId();

    protected abstract int contentResId();

    @Override
    public void show() {
        LoadView.show(findViewById(loadResId()), findViewById(contentResId()));
    }

    @Override
    public void dismiss(Message msg) {
        LoadView.dismiss(findViewById(loadResId()), findViewById(contentResId()), msg);
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    static final class LoadView {

        private LoadView() {
        }

        static void show(View load, View content) {
            if (load != null) {
                load.setVisibility(View.VISIBLE);
            }
            if (content != null) {
                content.setVisibility(View.GONE);
            }
        }

        static void dismiss(View load, View content, Message msg) {
            if (load != null) {
                load.setVisibility(View.GONE);
            }
            if (content != null && msg != null && msg.what == 200) {
                content.setVisibility(View.VISIBLE);
            }
        }
    }
}
