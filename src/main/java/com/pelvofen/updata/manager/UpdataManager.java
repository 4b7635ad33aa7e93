package com.pelvofen.updata.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.tools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the newest version (api.app.update). The raw answer goes to the
 * ParseInfoListener, which sets the version, link, message and status; a version other than the
 * installed one is offered for download, and status "1" (a required update) leaves the app when
 * declined.
 */
public class UpdataManager {

	/**
	 * Reads the server's answer into the manager; called off the UI thread.
	 */
	public interface ParseInfoListener {
		void parse(UpdataManager manager, String result);
	}

	/**
	 * Leaves the app.
	 */
	public interface OnExitListener {
		void exit();
	}

	private final Activity activity;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private ParseInfoListener parseInfoListener;

	private OnExitListener onExitListener;

	private String currentVersion;

	private String downloadUrl;

	private String message;

	private String updateStatus;

	private UpdataManager(Activity activity) {
		this.activity = activity;
	}

	public static UpdataManager getInstance(Activity activity) {
		return new UpdataManager(activity);
	}

	public void setParseInfoListener(ParseInfoListener listener) {
		this.parseInfoListener = listener;
	}

	public void setOnExitListener(OnExitListener listener) {
		this.onExitListener = listener;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	/**
	 * showDialog also tells the user when the app is up to date or the check failed.
	 */
	public void request(final boolean showDialog) {
		final String installed = installedVersion();
		final HttpClient client = ((AbsHttpContext) activity.getApplicationContext()).getHttpClient();
		JSONObject params = new JSONObject();
		try {
			params.put("client_type", "android");
			params.put("version", installed);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String body = client.getRequestParams("api.app.update", params, null).toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					result = client._postString(body);
				} catch (AppHttpException e) {
					e.printStackTrace();
				}
				if (parseInfoListener != null) {
					parseInfoListener.parse(UpdataManager.this, result);
				}
				final boolean answered = result != null;
				handler.post(new Runnable() {
					@Override
					public void run() {
						check(installed, answered, showDialog);
					}
				});
			}
		}).start();
	}

	private void check(String installed, boolean answered, boolean showDialog) {
		if (activity.isFinishing()) {
			return;
		}
		if (!TextUtils.isEmpty(currentVersion) && !currentVersion.equals(installed)) {
			offer();
		} else if (showDialog) {
			Toast.makeText(activity, answered ? R.string.app_current_is_new : R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	private void offer() {
		final boolean required = "1".equals(updateStatus);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(activity.getString(R.string.app_find_new_title) + " " + currentVersion)
				.setMessage(required ? activity.getString(R.string.app_need) + "\n" + message : message)
				.setCancelable(false)
				.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				})
				.setNegativeButton(required ? R.string.app_quit : R.string.app_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (required && onExitListener != null) {
							onExitListener.exit();
						}
					}
				});
		builder.show();
	}

	private void download() {
		Toast.makeText(activity, R.string.app_downloading, Toast.LENGTH_SHORT).show();
		final File apk = new File(activity.getExternalCacheDir(), "update.apk");
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					InputStream in = new URL(downloadUrl).openStream();
					try {
						OutputStream out = new FileOutputStream(apk);
						try {
							byte[] buffer = new byte[8192];
							int n;
							while ((n = in.read(buffer)) != -1) {
								out.write(buffer, 0, n);
							}
							ok = true;
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean done = ok;
				handler.post(new Runnable() {
					@Override
					public void run() {
						downloaded(apk, done);
					}
				});
			}
		}).start();
	}

	private void downloaded(File apk, boolean ok) {
		if (!ok) {
			Toast.makeText(activity, R.string.app_download_error, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, R.string.app_download_complete, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	private String installedVersion() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
