/*
 * A self-test screen that takes a day from a wheel date picker and checks that it is not later
 * than now. It then opens ToolResultActivity with a date DURATION_TIME days after the selected
 * day, formatted by DateUtils.yearMonthDay, under the "result" extra.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.DateUtils;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class ToolChildbrithActivity extends BaseActivity {

    @InjectView(R.id.vaccine_wheel_date_picker)
    WheelDatePicker datePicker;

    /**
     * Number of days that getBobybrithDateString adds to the selected day.
     */
    private static final int DURATION_TIME = 280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_childbrith);
        Views.inject(this);
        new HeaderView(this).setTitle(getString(R.string.tool_childbrith_selftest));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.submit)
    public void submit() {
        Date todayDate = new Date();
        Date selectedDate = DateUtils.yearMonthDay(datePicker.getTime());
        // todayDate is the current moment, so a selected value after it is rejected with a message
        // and no result screen opens.
        if (todayDate.before(selectedDate)) {
            Toaster.showLong(this, R.string.tool_childbrith_input_wrong);
        } else {
            String resultDate = getBobybrithDateString(selectedDate);
            Intent i = new Intent(this, ToolResultActivity.class);
            i.putExtra("result", resultDate);
            startActivity(i);
        }

    }

    /**
     * Calendar.add on DAY_OF_YEAR rolls over month and year ends, so a day near the end of a year
     * yields a date in the next year.
     */
    private String getBobybrithDateString(Date time) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.DAY_OF_YEAR, DURATION_TIME);
        return DateUtils.yearMonthDay(cal.getTime());
    }
}
