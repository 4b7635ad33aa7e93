/*
 * Attaches long-click listeners that show a short toast next to a view. The toast text is the
 * view's content description, a string resource or given text. showCheatSheet places the toast
 * from the view's screen location and the window's visible frame, and remove clears the listener.
 */
package zj.health.patient.uitls;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class CheatSheet {

	private static final int ESTIMATED_TOAST_HEIGHT_DIPS = 48;

	public static void setup(final View view) {
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The content description is read at each long press, so later changes to it are
				// picked up.
				return showCheatSheet(view, view.getContentDescription());
			}
		});
	}

	public static void setup(final View view, int textResId) {
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Context context = view.getContext();
				CharSequence text = context.getString(textResId);
				return showCheatSheet(view, text);
			}
		});
	}

	public static void setup(final View view, final CharSequence text) {
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return showCheatSheet(view, text);
			}
		});
	}

	public static void remove(View view) {
		view.setOnLongClickListener(null);
	}

	private static boolean showCheatSheet(View view, CharSequence text) {
		// Empty text returns false, which leaves the long press unconsumed and shows nothing.
		if (android.text.TextUtils.isEmpty(text)) {
			return false;
		}

		int[] screenPos = new int[2];
		Rect displayFrame = new Rect();
		view.getLocationOnScreen(screenPos);
		view.getWindowVisibleDisplayFrame(displayFrame);

		Context context = view.getContext();
		int width = view.getWidth();
		int height = view.getHeight();
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int estimatedToastHeight = (int) (ESTIMATED_TOAST_HEIGHT_DIPS * context
				.getResources().getDisplayMetrics().density);

		Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// A view closer to the screen top than one estimated toast height gets the toast below it.
		// At density 2 that height is 48 × 2 = 96 px.
		boolean showBelow = screenPos[1] < estimatedToastHeight;
		if (showBelow) {
			// The x offset shifts the centred toast onto the view's centre. A 200-px view at x 100
			// on a 1080-px screen gives 100 - 540 + 100 = -340, so the toast centre lands at 200.
			// Below the view, y is the view's bottom measured from the visible frame's top. Above
			// it, y is the distance from the view's top to the frame's bottom.
			cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
					screenPos[0] - screenWidth / 2 + width / 2, screenPos[1]
							- displayFrame.top + height);
		} else {
			cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					screenPos[0] - screenWidth / 2 + width / 2,
					displayFrame.bottom - screenPos[1]);
		}

		cheatSheet.show();
		return true;
	}
}
