/*
 * Keeps one loading dialog per screen: it is built once in onCreate, reused by every show and
 * dismiss call, and closed in onDestroy.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.uitls.DialogHelper;

/**
 * Screen that shows one loading dialog while its requests run, built in onCreate from
 * getLoadingText.
 */
public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {
    protected Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLoadingText is called during this base onCreate, so a subclass override must not rely
        // on fields the subclass sets after super.onCreate returns.
        int resId = getLoadingText();
        // 0 selects the default text.
        if (resId == 0) {
            loading = DialogHelper.loadingDialog(this);
        } else {
            loading = DialogHelper.loadingDialog(this, resId);
        }
    }

    @Override
    public void show() {
        // Skipped while the activity is finishing. A dialog that is already showing is dismissed
        // and then shown again, so repeated calls still leave a single dialog on screen.
        if (loading != null && !isFinishing()) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading.show();
        }
    }

    @Override
    public void dismiss(Message msg) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public int getLoadingText() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still open before the activity is torn down, so it is not left
        // on a window that is going away.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }
}
