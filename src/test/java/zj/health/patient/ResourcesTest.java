/*
 * Checks under Robolectric that the header layout inflates and that each header id in R finds a
 * view of the expected widget class, and that the app name resolves to the expected text. This
 * only holds if the built resource table and the committed R.java agree.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

/** The resource table that aapt.sh builds agrees with the committed R.java. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void headerLayoutInflatesWithTheIdsOfR() {
		// setup() takes the activity through create, start and resume, so the layout is set on a
		// live window.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.layout_header);

		// A missing id makes findViewById return null, and null fails instanceof, so each line
		// checks both that the id exists and what class its view has.
		assertTrue(activity.findViewById(R.id.header_left_small) instanceof ImageButton);
		assertTrue(activity.findViewById(R.id.header_left_large) instanceof ImageButton);
		assertTrue(activity.findViewById(R.id.header_right_large) instanceof ImageButton);
		assertTrue(activity.findViewById(R.id.header_right_small) instanceof ImageButton);
		assertTrue(activity.findViewById(R.id.header_title) instanceof TextView);
		assertTrue(activity.findViewById(R.id.header_progress) instanceof ProgressBar);
		assertEquals("长海医院", activity.getString(R.string.app_name));
	}
}
