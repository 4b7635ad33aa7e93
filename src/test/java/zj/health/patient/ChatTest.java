/*
 * Exercises the doctor list, the two ways of adding a doctor, and the chat screen under
 * Robolectric against the stub server. logIn gives AppContext a session from the server, marks the
 * user as logged in, builds GroupDoctorMainActivity and waits until its grid shows one doctor.
 * Each test then moves from screen to screen by building activities from the intents the previous
 * screen started. openChat taps the first doctor and waits for the chat's adapter, and rows and
 * last read messages through the HeaderFooterListAdapter wrapper. The voice tests mark external
 * storage as mounted and find the recording as the newest file in AppConfig.RECODE_DIR, while
 * relations reads the server's chat data under its lock.
 */
package zj.health.patient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemNewsInstantMessagingTalkAdapter;
import com.pelvofen.zxing.BarCodeActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import zj.health.patient.activitys.ImagesActivity;
import zj.health.patient.activitys.groupdoctor.GroupDoctorAddByDoctorActivity;
import zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity;
import zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity;
import zj.health.patient.activitys.groupdoctor.model.InstantMessagingModel;
import zj.health.patient.model.ListItemMyDoctor;
import zj.health.patient.ui.HeaderFooterListAdapter;

/** My doctors (home button 6): adding a doctor by QR code or by code, and the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	private ApiServer server;
	private ActivityController<GroupDoctorMainActivity> main;

	@Before
	public void logIn() throws Exception {
		server = TestUtil.startServer();
		// The session and login flag are static on AppContext, so they must be set before the main
		// activity is built.
		AppContext.session = server.newSession("13800138000", null);
		AppContext.isLogin = true;
		main = Robolectric.buildActivity(GroupDoctorMainActivity.class).setup();
		// The tests rely on this starting size: one doctor before adding and two after.
		TestUtil.waitFor(() -> doctors().size() == 1);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void scanningTheDoctorsQrCodeAddsTheDoctor() throws Exception {
		main.get().findViewById(R.id.header_right_small).performClick();
		Intent scan = shadowOf(main.get()).getNextStartedActivity();
		// The main screen is paused and stopped while the scanner is in front. The later restart,
		// start and resume replay a return from the scanner, which is when the test expects the
		// grid to reload.
		main.pause().stop();
		BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, scan).setup().get();

		// No camera frame is fed to the scanner here. The test expects the scanner to finish on
		// its own once the server holds a second relation.
		TestUtil.waitFor(() -> scanner.isFinishing() && relations() == 2);
		main.restart().start().resume();
		TestUtil.waitFor(() -> doctors().size() == 2);
		assertEquals("李明华", doctors().get(1).doctor_name);
	}

	@Test
	public void typingTheCodeAddsTheDoctorAndWrongCodesAreRefused() throws Exception {
		main.get().findViewById(R.id.header_right_small).performClick();
		ActivityController<BarCodeActivity> scanner = Robolectric.buildActivity(BarCodeActivity.class,
				shadowOf(main.get()).getNextStartedActivity()).setup();
		scanner.get().findViewById(R.id.add_code).performClick();
		// The scanner pauses because the code-entry screen it started takes the front.
		scanner.pause();
		GroupDoctorAddByDoctorActivity add = Robolectric.buildActivity(GroupDoctorAddByDoctorActivity.class,
				shadowOf(scanner.get()).getNextStartedActivity()).setup().get();
		EditText code = add.findViewById(R.id.code);
		View submit = add.findViewById(R.id.submit);
		// Submit stays disabled while the code field is empty.
		assertFalse(submit.isEnabled());

		// An unknown code and the code of a doctor already listed each produce a toast and leave
		// the screen open.
		code.setText("DOC9999");
		submit.performClick();
		TestUtil.waitFor(() -> "邀请码无效，请向医生确认".equals(ShadowToast.getTextOfLatestToast()));
		code.setText("DOC1002");
		submit.performClick();
		TestUtil.waitFor(() -> "该医生已在您的医生列表中".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());

		// A new code closes the screen, and a full lifecycle cycle of the main screen must reload
		// the grid with the new doctor.
		code.setText("DOC1003");
		submit.performClick();
		TestUtil.waitFor(add::isFinishing);
		main.pause().stop().restart().start().resume();
		TestUtil.waitFor(() -> names().contains("陈晓燕"));
	}

	@Test
	public void chatShowsHistoryPagesOlderMessagesAndSendsText() {
		NewsInstantMessagingTalkActivity chat = openChat().get();
		// While it is open, the chat screen registers itself as AppContext's message receiver.
		assertSame(chat, AppContext.getMessageLife());
		ListItemNewsInstantMessagingTalkAdapter rows = rows(chat);
		// The history loads 20 messages. The newest one is a voice message (type 2) with
		// voice_time "3".
		assertEquals(20, rows.getCount());
		InstantMessagingModel newest = rows.getItem(19);
		assertEquals(2, newest.type);
		assertEquals("3", newest.voice_time);

		ListView list = chat.findViewById(R.id.list_view);
		// Selecting position 0 scrolls to the top. The count growing from 20 to 26 means 6 older
		// messages were put in front, so item 0 becomes the earliest greeting.
		list.setSelection(0);
		TestUtil.waitFor(() -> rows.getCount() == 26);
		assertEquals("您好，我是王建国医生，有问题可以随时留言。", rows.getItem(0).content);

		EditText input = chat.findViewById(R.id.talk_edit);
		// Input that is only whitespace is refused with a toast, and nothing is sent.
		input.setText("   ");
		chat.findViewById(R.id.talk_send).performClick();
		assertEquals("输入回复内容", ShadowToast.getTextOfLatestToast());

		input.setText("明天上午去复查");
		chat.findViewById(R.id.talk_send).performClick();
		// A sent text appears as the last row with type 3, and the input field is cleared.
		TestUtil.waitFor(() -> "明天上午去复查".equals(last(chat).content));
		assertEquals(3, last(chat).type);
		assertEquals("", input.getText().toString());
	}

	@Test
	public void chatSendsAPickedPictureAndAVoiceNote() throws Exception {
		// The picture and voice paths check the external storage state.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NewsInstantMessagingTalkActivity chat = openChat().get();
		chat.findViewById(R.id.add_tool).performClick();
		chat.findViewById(R.id.send_picture).performClick();
		File picked = File.createTempFile("picked", ".png");
		// The stub picture is copied to a temporary file so that the result intent points at a
		// real file.
		Files.copy(Paths.get("stubs/server/files/chat_picture_1.png"), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Answers the chat's pending startActivityForResult with RESULT_OK and the file's Uri, as
		// a picker would.
		shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		TestUtil.waitFor(() -> last(chat).type == 4);
		// Once the upload finishes, the message content is the URL the local server gave for the
		// picture, and the type is 4.
		assertTrue(last(chat).content.startsWith("http://127.0.0.1:"));

		// add_video switches the input to voice mode, which shows talk_button.
		chat.findViewById(R.id.add_video).performClick();
		View talk = chat.findViewById(R.id.talk_button);
		assertEquals(View.VISIBLE, talk.getVisibility());
		// The press is held for three seconds of looper time and a little over a second of real
		// time before it is released. The note is then expected to report a length of "3".
		long down = SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Thread.sleep(1100);
		// Robolectric's recorder writes nothing: the microphone's bytes are put into its file here
		File recorded = newest(new File(AppConfig.RECODE_DIR));
		// newest picks the file the recorder just created. Overwriting that file gives the upload
		// real bytes.
		Files.write(recorded.toPath(), Files.readAllBytes(Paths.get("stubs/server/files/chat_voice_1.amr")));
		// An ACTION_UP event with the same down time ends the press, which sends the voice note as
		// type 5.
		talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		TestUtil.waitFor(() -> last(chat).type == 5);
		assertEquals("3", last(chat).voice_time);
	}

	@Test
	public void leavingTheChatWhileRecordingDropsTheRecording() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<NewsInstantMessagingTalkActivity> chat = openChat();
		chat.get().findViewById(R.id.add_video).performClick();
		long down = SystemClock.uptimeMillis();
		chat.get().findViewById(R.id.talk_button).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The recording file exists as soon as the press starts, so it can be captured before the
		// screen goes away.
		File recording = newest(new File(AppConfig.RECODE_DIR));
		// The chat is destroyed mid-recording. Then 61 seconds of looper time are run so that
		// delayed callbacks fire. The file must be deleted, and the send-failure toast must not
		// appear.
		chat.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertFalse(recording.exists());
		assertFalse(ShadowToast.showedToast("发送失败，请检查软件权限是否被禁止."));
	}

	@Test
	public void picturesOpenInTheViewerAndVoiceNotesDownloadAndPlay() throws Exception {
		// Any media source reports 3000 ms of duration and no preparation delay, so playback can
		// start under the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		NewsInstantMessagingTalkActivity chat = openChat().get();
		ListView list = chat.findViewById(R.id.list_view);
		ListItemNewsInstantMessagingTalkAdapter rows = rows(chat);

		// Row 18 is a picture message. Tapping its image opens the viewer with that single URL, so
		// the header reads "1/1".
		rows.getView(18, null, list).findViewById(R.id.online_ask_image).performClick();
		Intent viewer = shadowOf(chat).getNextStartedActivity();
		ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, viewer).setup().get();
		assertEquals("1/1", ((TextView) images.findViewById(R.id.header_title)).getText().toString());
		assertArrayEquals(new String[] {"http://127.0.0.1:" + server.port + "/files/chat_picture_1.png"},
				viewer.getStringArrayExtra("urls"));

		View voiceRow = rows.getView(19, null, list);
		voiceRow.findViewById(R.id.online_ask_frame).performClick();
		// The test expects the downloaded note under recordDir with this name, whose bytes must
		// match the stub file.
		File downloaded = new File(AppContext.getAppContext().recordDir, "chat_voice_1_amr.amr");
		AnimationDrawable playing = (AnimationDrawable) voiceRow.findViewById(R.id.online_ask_voice).getBackground();
		// A running background animation on the voice icon is taken as the sign that playback
		// started.
		TestUtil.waitFor(() -> downloaded.exists() && playing.isRunning());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/chat_voice_1.amr")),
				Files.readAllBytes(downloaded.toPath()));
	}

	@Test
	public void theImageViewerKeepsItsPicturesOnRotation() {
		String picture = "http://127.0.0.1:" + server.port + "/files/chat_picture_1.png";
		ActivityController<ImagesActivity> images = Robolectric.buildActivity(ImagesActivity.class,
				new Intent().putExtra("urls", new String[] {picture, picture}).putExtra("position", 1)).setup();
		images.recreate();
		assertEquals("2/2", ((TextView) images.get().findViewById(R.id.header_title)).getText().toString());
		assertEquals(2, ((ViewPager) images.get().findViewById(R.id.pager)).getAdapter().getCount());
	}

	/** Taps the first doctor of the list and opens the chat it starts, with the history loaded. */
	private ActivityController<NewsInstantMessagingTalkActivity> openChat() {
		GridView grid = main.get().findViewById(R.id.grid_view);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertNotNull(intent);
		ActivityController<NewsInstantMessagingTalkActivity> chat =
				Robolectric.buildActivity(NewsInstantMessagingTalkActivity.class, intent).setup();
		// The chat's adapter is set only after the history loads, so its presence marks the chat
		// as ready.
		TestUtil.waitFor(() -> ((ListView) chat.get().findViewById(R.id.list_view)).getAdapter() != null);
		return chat;
	}

	private static ListItemNewsInstantMessagingTalkAdapter rows(NewsInstantMessagingTalkActivity chat) {
		ListView list = chat.findViewById(R.id.list_view);
		// The cast assumes the chat list wraps its message adapter in HeaderFooterListAdapter.
		return (ListItemNewsInstantMessagingTalkAdapter) ((HeaderFooterListAdapter<?>) list.getAdapter()).getWrappedAdapter();
	}

	private static InstantMessagingModel last(NewsInstantMessagingTalkActivity chat) {
		ListItemNewsInstantMessagingTalkAdapter rows = rows(chat);
		// The last row is the newest message, which is where the sent text, picture and voice
		// notes land.
		return rows.getItem(rows.getCount() - 1);
	}

	private List<ListItemMyDoctor> doctors() {
		ListAdapter adapter = ((GridView) main.get().findViewById(R.id.grid_view)).getAdapter();
		List<ListItemMyDoctor> l = new ArrayList<ListItemMyDoctor>();
		// While the grid has no adapter yet, the result is an empty list rather than an error, so
		// waitFor can keep polling.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			l.add((ListItemMyDoctor) adapter.getItem(i));
		}
		return l;
	}

	private List<String> names() {
		List<String> l = new ArrayList<String>();
		for (ListItemMyDoctor d : doctors()) {
			l.add(d.doctor_name);
		}
		return l;
	}

	private int relations() {
		synchronized (server) {
			// The server's chat data is read under its lock. Its relations array grows by one for
			// each doctor that is added.
			return server.data("chat").optJSONArray("relations").length();
		}
	}

	/**
	 * Returns the most recently modified file. With ">=", a later file in listing order wins a
	 * tie. The result is null for an empty directory, and the directory must exist for listFiles
	 * to return an array.
	 */
	private static File newest(File dir) {
		File newest = null;
		for (File f : dir.listFiles()) {
			if (newest == null || f.lastModified() >= newest.lastModified()) {
				newest = f;
			}
		}
		return newest;
	}
}
