package zj.health.patient;

import android.os.Message;

/**
 * A request's target: show and dismiss frame the request (msg.what 200 is success), and
 * onLoadFinish gets the result.
 */
public interface OnLoadingDialogListener<T> {

    void show();

    void dismiss(Message msg);

    /**
     * The loading text's string resource, 0 for the default one.
     */
    int getLoadingText();

    void onLoadFinish(T t);
}
