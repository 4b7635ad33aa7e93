package zj.health.patient;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import zj.health.patient.uitls.ActivityUtils;
import zj.health.patient.uitls.ViewUtils;

/**
 * Drives the shared header bar. Only leftSmall has a click handler: it finishes the current
 * activity and, when needStart is set, opens clazz.
 */
public final class HeaderView {

    @InjectView(R.id.header_left_large)
    ImageButton leftLarge;

    @InjectView(R.id.header_left_small)
    ImageButton leftSmall;

    @InjectView(R.id.header_title)
    TextView title;

    @InjectView(R.id.header_right_large)
    ImageButton rightLarge;

    @InjectView(R.id.header_right_small)
    ImageButton rightSmall;

    @InjectView(R.id.header_progress)
    ProgressBar progressBar;

    /**
     * Destination after back when needStart is true, unless setBackClass replaces it.
     */
    private Class<? extends Activity> clazz = homeClass();
    private boolean needStart;

    private final Activity currentActivity;

    /**
     * Temporary: HomeActivity stays out of the build until every screen it opens compiles, and this
     * class is needed before that; by name until then (HomeActivity.class once it compiles).
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> homeClass() {
        try {
            return (Class<? extends Activity>) Class.forName("zj.health.patient.activitys.HomeActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public HeaderView(Activity activity) {
        Views.inject(this, activity);
        currentActivity = activity;
    }

    public HeaderView goneLeft(boolean gone) {
        // Invisible keeps the button's space in the layout, unlike gone.
        ViewUtils.setInvisible(leftSmall, gone);

        return this;
    }

    public HeaderView goneRight(boolean gone) {
        ViewUtils.setInvisible(rightSmall, gone);

        return this;
    }

    public HeaderView setLeftBackgroud(int id) {
        leftSmall.setImageResource(id);

        return this;
    }

    public HeaderView setRightBackgroud(int id) {
        rightSmall.setImageResource(id);
        // Also makes the button visible, which setRightBackgroudNotShow does not.
        ViewUtils.setGone(rightSmall, false);

        return this;
    }

    public HeaderView setRightBackgroudNotShow(int id) {
        rightSmall.setImageResource(id);
        return this;
    }

    /**
     * Inverted naming: true shows the progress bar, false hides it.
     */
    public HeaderView setLoad(boolean gone) {
        ViewUtils.setGone(progressBar, !gone);

        return this;
    }

    /**
     * Sets needStart and the icon only. The destination stays clazz, HomeActivity unless
     * setBackClass changed it.
     */
    public HeaderView setHome() {
        needStart = true;
        leftSmall.setImageResource(R.drawable.btn_home_selector);

        return this;
    }

    /**
     * Changes only the icon; needStart keeps its earlier value.
     */
    public HeaderView setBack() {
        leftSmall.setImageResource(R.drawable.btn_back_selector);

        return this;
    }

    public HeaderView setTitle(int resId) {
        title.setText(resId);

        return this;
    }

    public HeaderView setTitle(CharSequence str) {
        title.setText(str);

        return this;
    }

    public String getTitle() {
        return title.getText().toString();
    }

    public HeaderView setTitleBackgroud(int resId) {
        title.setBackgroundResource(resId);

        return this;
    }

    /**
     * Keeps the current needStart value.
     */
    public HeaderView setBackClass(Class<Activity> clazz) {
        this.clazz = clazz;

        return this;
    }

    public HeaderView setBackClass(Class<? extends Activity> clazz, boolean isNeedStart) {
        this.clazz = clazz;
        this.needStart = isNeedStart;

        return this;
    }

    public void setNeedStart(boolean needStart) {
        this.needStart = needStart;
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        // finish() only schedules closing, so the start below still runs from this activity.
        currentActivity.finish();

        if (needStart && currentActivity != null) {
            ActivityUtils.startActivity(currentActivity, clazz);
        }
    }
}
