/*
 * A singleton that records microphone audio to a file and plays clips for list rows with an
 * animated indicator. record sets up the recorder and starts a countdown thread. That thread
 * reports the remaining seconds to a Handler and stops the recording after 60 ticks. stop ends a
 * recording and returns its file, and cancle deletes that file. play toggles playback for each url
 * and starts the row's cached AnimationDrawable, which stops on completion or, on error, through
 * stopAni using the holder and url saved by the last play call.
 */
package zj.health.patient.uitls;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrelor.changhai.hospital.adapter.MediaFactoryAdapter;

import java.io.File;
import java.io.IOException;

public class MediaUtil {
	private View view;
	private AnimationDrawable animationDrawable;
	private static MediaUtil mediaUtil = new MediaUtil();
	public final static boolean DEBUG = true;
	public final static String TAG = "MediaUtil";

	private MediaUtil() {
	}

	public static MediaUtil getInstance() {
		return mediaUtil;
	}

	// MediaRecorder
	private File saveFile;
	/**
	 * Static, so the one recorder is reused through reset() and set to null after every release.
	 */
	private static MediaRecorder mMediaRecorder;

	private volatile boolean isRunning = false;
	/**
	 * Each record call increments this counter, and a countdown thread exits once it sees a newer
	 * value, so only the latest recording's thread reports ticks.
	 */
	private volatile int recGen = 0;

	public final static int REC_TIME = 100;

	public void record(final String path, final Handler handler) {
		if (path == null || handler == null) {
			throw new RuntimeException("path or handler is null");
		}

		if (mMediaRecorder != null) {
			mMediaRecorder.reset();
		} else {
			mMediaRecorder = new MediaRecorder();
		}
		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mMediaRecorder.setAudioSamplingRate(8000);
		mMediaRecorder.setAudioChannels(1);

		saveFile = new File(path);
		// Any existing file at path is replaced by a new empty one before recording starts.
		if (saveFile.exists()) {
			saveFile.delete();
		}
		try {
			saveFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		mMediaRecorder.setOutputFile(saveFile.getAbsolutePath());
		try {
			mMediaRecorder.prepare();
			mMediaRecorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			mMediaRecorder.release();
			mMediaRecorder = null;
			return;
		} catch (IOException e) {
			e.printStackTrace();
			mMediaRecorder.release();
			mMediaRecorder = null;
			return;
		}
		isRunning = true;
		final int gen = ++recGen;
		new Thread() {
			// Holds the remaining seconds, counting down from 60, and each loop sleeps one second
			// first.
			private volatile int times = 60;

			@Override
			public void run() {
				while (isRunning && gen == recGen) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (isRunning && gen == recGen) {
						Message m = handler.obtainMessage();
						m.what = REC_TIME;
						times--;
						// On the 60th tick times reaches 0. stop() runs, and the message with arg1
						// 0 is still sent.
						if (times < 1) {
							mediaUtil.stop();
						}

						m.arg1 = times;
						handler.sendMessage(m);
					}

				}

			}
		}.start();
	}

	public File stop() {
		isRunning = false;
		if (mMediaRecorder != null) {
			try {
				mMediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
				if (saveFile != null) {
					saveFile.delete();
				}
			} finally {
				mMediaRecorder.release();
				mMediaRecorder = null;
			}
		}

		return saveFile;
	}

	public File getFile() {
		return saveFile;
	}

	public void cancle() {
		File f = stop();
		if (f != null) {
			f.delete();
		}
	}

	private MediaPlayer mediaPlayer;
	private String playurl;

	/**
	 * Stops and resets only a player that is playing and keeps the instance for reuse, whereas
	 * stopPlay releases it.
	 */
	public void stopMedia() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
	}
	private MediaFactoryAdapter.MediaViewHolder<?> holders;
	private String urlflag;
	public void play(final String path,
			final MediaFactoryAdapter.MediaViewHolder<?> viewholder, final String url) {
		this.holders=viewholder;
		this.urlflag = url;
		try {

			// When the same url is already playing, the call acts as a toggle: it stops playback
			// and the animation, then returns.
			if (playurl != null && url.equals(playurl) && mediaPlayer != null
					&& mediaPlayer.isPlaying()) {
				view = viewholder.getCacheAnimationView(url);
				animationDrawable = (AnimationDrawable) view.getBackground();
				viewholder.removeCacheAnimation(url);
				mediaPlayer.stop();
				mediaPlayer.reset();
				viewholder.stopAnimation(view);
				return;
			}

			// Stops the animation of the view from the previous play call before switching clips.
			viewholder.stopAnimation(view);

			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					viewholder.removeCacheAnimation(playurl);
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
			} else {
				mediaPlayer = new MediaPlayer();
			}

			playurl = url;
			view = viewholder.getCacheAnimationView(url);
			animationDrawable = (AnimationDrawable) view.getBackground();
			// The row's cached view needs an AnimationDrawable background. A failed cast is caught
			// by the Exception handler, and playback is still attempted.
			animationDrawable.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.start();

			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer grp) {
							viewholder.stopAnimation(viewholder
									.getCacheAnimationView(url));
							viewholder.removeCacheAnimation(url);
							animationDrawable = null;
							mediaPlayer.stop();
							mediaPlayer.release();
							mediaPlayer = null;
						}
					});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopAni();
		} catch (SecurityException e) {
			e.printStackTrace();
			stopAni();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopAni();
		} catch (IOException e) {
			e.printStackTrace();
			stopAni();
		}

	}
	/**
	 * Ends the animation for the holder and url saved by the latest play call, and does nothing
	 * before any play.
	 */
	public void stopAni()
	{
		if(holders!=null)
		{
	
			holders.stopAnimation(holders.getCacheAnimationView(urlflag));
			holders.removeCacheAnimation(urlflag);
			animationDrawable = null;
		}

		
	}
	public void stopPlay()
	{
		// Only a live player is stopped. After completion or an earlier stopPlay it is null.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		flag = 1;
	}
	private int flag = 0;
}
