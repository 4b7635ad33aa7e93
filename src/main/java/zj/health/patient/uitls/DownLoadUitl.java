/*
 * Downloads a URL into a cache directory, following redirects, with a 20-second connect timeout
 * and a 20-second read timeout. The target file is named from AdapterUtils.encode(url) plus ".amr"
 * and replaces any file of that name. The method returns that file, or null when anything throws.
 */
package zj.health.patient.uitls;

import android.util.Log;

import com.bonree.agent.android.instrumentation.HttpInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Instrumented
public final class DownLoadUitl {
	private DownLoadUitl() {}

	public final static boolean DEBUG = true;
	public final static String TAG = "DownLoadUitl";

	public static File getFileFormNet(String url, File cacheDir) {
		if (DEBUG) {
			Log.i(TAG,String.format("url:%s",url));
		}
        HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream out = null;
		File file = null;
		try {
			URL newImageURL = new URL(url);
			conn = (HttpURLConnection) HttpInstrumentation.openConnection(newImageURL.openConnection());
			if (DEBUG) {
				Log.i(TAG, "<<<<<<<<<<<<<open connection");
			}
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setInstanceFollowRedirects(true);
			is = conn.getInputStream();
			// A URL becomes its file name through AdapterUtils.encode, and any earlier file of
			// that name is deleted first.
			file = new File(cacheDir, AdapterUtils.encode(url)
					+ ".amr");
			if (file.exists()) {
				file.delete();
			}

			out = new FileOutputStream(file);
			AdapterUtils.copyStream(is, out);
			if (DEBUG) {
				Log.i(TAG, ">>>>>>>>>>>>>>down load file end");
			}

			return file;

		} catch (Throwable e) {
			if (DEBUG) {
				Log.i(TAG, "<<<<<<<<download exception");
			}
		} finally {
			// Streams are closed and the connection is disconnected on success too, because
			// finally runs before the file is returned.
			AdapterUtils.closeStream(is);
			AdapterUtils.closeStream(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}
}
