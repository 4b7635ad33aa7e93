/*
 * Gives fragments one loading dialog for the OnLoadingDialogListener callbacks. onCreate builds
 * the dialog once, then show and dismiss toggle it. The dialog text comes from getLoadingText when
 * a subclass returns a nonzero string resource id.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.uitls.DialogHelper;

public abstract class BaseLoadingFragment<T> extends BaseFragment implements OnLoadingDialogListener<T> {
    protected Dialog loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoading();
    }

    private void initLoading() {
        int resId = getLoadingText();
        // 0 means no custom text. The default getLoadingText returns 0, so the one-argument
        // loadingDialog is used unless a subclass overrides it.
        if (resId == 0) {
            loading = DialogHelper.loadingDialog(getActivity());
        } else {
            loading = DialogHelper.loadingDialog(getActivity(), resId);
        }
    }

    @Override
    public void show() {
        // If the dialog is already showing, it is dismissed first and then shown again, so the
        // same dialog restarts instead of getting a second show call.
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading.show();
        }
    }

    @Override
    public void dismiss(Message msg) {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public int getLoadingText() {
        return 0;
    }
}
