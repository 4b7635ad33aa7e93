package com.pelvofen.httpclient.abs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpResult;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.tools.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One request: unless preRequest refuses it, request() calls the callback's beforeRequest and
 * getParams on the calling thread, sends off the UI thread, and hands the answer back on the UI
 * thread: parse, finishRequest (what 200) and result on success; getError, the failure message
 * and finishRequest otherwise.
 */
public abstract class AbsAppContextHttpRequest<T extends AppHttpResult, V> {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private final Context context;

	private final RequestCallback<V> callback;

	private RequestToast failToast;

	public AbsAppContextHttpRequest(Context context, RequestCallback<V> callback) {
		this.context = context;
		this.callback = callback;
	}

	public abstract JSONObject getParams();

	public abstract boolean preRequest();

	public abstract T getParse(String source) throws AppPaserException;

	public abstract String httpRequest() throws AppHttpException;

	private AbsHttpContext getHttpContext() {
		return (AbsHttpContext) context.getApplicationContext();
	}

	public HttpClient getHttpClient() {
		return getHttpContext().getHttpClient();
	}

	public String getSession() {
		return getHttpContext().getStringValue();
	}

	public void setFailToast(RequestToast failToast) {
		this.failToast = failToast;
	}

	public void request() {
		if (!preRequest()) {
			return;
		}
		callback.beforeRequest();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String source = null;
				AppHttpException error = null;
				try {
					source = httpRequest();
				} catch (AppHttpException e) {
					error = e;
				}
				final String answer = source;
				final AppHttpException failure = error;
				HANDLER.post(new Runnable() {
					@Override
					public void run() {
						deliver(answer, failure);
					}
				});
			}
		});
	}

	private void deliver(String source, AppHttpException error) {
		Message msg = Message.obtain();
		if (error != null) {
			fail(msg, error.getCode(), error.getMessage());
			return;
		}
		V value;
		T result;
		try {
			result = getParse(source);
			if (!result.isSuccess()) {
				fail(msg, result.getCode(), result.getMessage());
				return;
			}
			value = callback.parse(result.getParams());
		} catch (AppPaserException e) {
			fail(msg, -1, context.getString(R.string.error_service));
			return;
		}
		msg.what = 200;
		callback.finishRequest(msg);
		callback.result(value);
		show(callback.getSuccess(), result.getMessage());
	}

	private void fail(Message msg, int code, String message) {
		msg.what = -1;
		int error = callback.getError();
		if (TextUtils.isEmpty(message)) {
			message = context.getString(R.string.http_exception_error);
		}
		if (failToast != null && context instanceof Activity) {
			failToast.show((Activity) context, code, message);
		} else {
			show(error, message);
		}
		callback.finishRequest(msg);
	}

	private void show(int what, String message) {
		if (what == -1) {
			if (!TextUtils.isEmpty(message)) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		} else if (what != 0) {
			Toast.makeText(context, what, Toast.LENGTH_SHORT).show();
		}
	}
}
