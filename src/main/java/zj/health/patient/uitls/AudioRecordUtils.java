package zj.health.patient.uitls;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records one AMR voice note at a time with MediaRecorder.
 */
public class AudioRecordUtils {

	/**
	 * getMaxAmplitude runs from 0 to 32767; divided by this it runs from 0 to about 12.
	 */
	private static final double AMPLITUDE_STEP = 2700.0;

	private MediaRecorder mRecorder;

	private File mOutputFile;

	public AudioRecordUtils() {
	}

	/**
	 * Starts recording into dir/name, making dir when it is missing.
	 */
	public void start(String dir, String name) {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
		} else {
			mRecorder.reset();
		}
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// A fresh empty file, as MediaUtil.record makes one.
		File file = new File(folder, name);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mOutputFile = file;
		mRecorder.setOutputFile(file.getAbsolutePath());
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loudness since the last call, 0 to about 12; 0 when not recording.
	 */
	public double getAmplitude() {
		if (mRecorder == null) {
			return 0;
		}
		try {
			return mRecorder.getMaxAmplitude() / AMPLITUDE_STEP;
		} catch (IllegalStateException e) {
			return 0;
		}
	}

	public void stop() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
				if (mOutputFile != null) {
					mOutputFile.delete();
				}
			} finally {
				mRecorder.release();
				mRecorder = null;
			}
		}
	}
}
