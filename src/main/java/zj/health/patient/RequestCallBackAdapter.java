package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

/**
 * Base of the request tasks: the target is shown loading before the request and dismissed after
 * it when it is an OnLoadingDialogListener. By default a success shows nothing and a failure shows
 * the server's message.
 */
public abstract class RequestCallBackAdapter<V> implements RequestCallback<V> {

    protected Activity mActivity;

    protected Object mTarget;

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.mActivity = activity;
        this.mTarget = target;
    }

    public Object getTarget() {
        return mTarget;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void beforeRequest() {
        if (mTarget instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) mTarget).show();
        }
    }

    @Override
    public void finishRequest(Message msg) {
        if (mTarget instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<?>) mTarget).dismiss(msg);
        }
    }
}
