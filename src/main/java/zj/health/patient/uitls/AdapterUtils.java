package zj.health.patient.uitls;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for the cached media files of list rows.
 */
public final class AdapterUtils {

	private AdapterUtils() {
	}

	/**
	 * A file name for a url: its last path segment, every character other than a letter, digit,
	 * '-' or '_' turned into '_'. For example ".../files/voice_3.amr" gives "voice_3_amr".
	 */
	public static String encode(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		return name.replaceAll("[^A-Za-z0-9_-]", "_");
	}

	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[4096];
		int n;
		while ((n = is.read(buffer)) != -1) {
			os.write(buffer, 0, n);
		}
		os.flush();
	}

	/**
	 * Null-safe; a failing close is ignored.
	 */
	public static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
