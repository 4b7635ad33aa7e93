package com.pelvofen.widget.date;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.lanrelor.changhai.hospital.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date (yyyy-MM-dd) with three wheels: year, month and day. The dialog opens on the given
 * date, or today when it is empty or not a date; OK hands the chosen date to the listener.
 */
public class WheelDateDialog {

	public interface WheelDateOnClickListener {
		/**
		 * @param date the chosen date as yyyy-MM-dd
		 * @param flag the button that closed the dialog (DialogInterface.BUTTON_POSITIVE)
		 */
		void windowValue(String date, int flag);
	}

	private static final int MIN_YEAR = 1900;

	private final Activity activity;
	private final Calendar calendar = Calendar.getInstance();
	private WheelDateOnClickListener listener;
	private NumberPicker year;
	private NumberPicker month;
	private NumberPicker day;

	public WheelDateDialog(Activity activity, String currentDate) {
		this.activity = activity;
		if (currentDate != null && currentDate.trim().length() > 0) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
				format.setLenient(false);
				calendar.setTime(format.parse(currentDate.trim()));
			} catch (ParseException e) {
				// opens on today
			}
		}
	}

	public WheelDateDialog setWindowOnClick(WheelDateOnClickListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		View view = LayoutInflater.from(activity).inflate(R.layout.dailog_date_picker, null);
		year = (NumberPicker) view.findViewById(R.id.wheel_year);
		month = (NumberPicker) view.findViewById(R.id.wheel_month);
		day = (NumberPicker) view.findViewById(R.id.wheel_day);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		year.setMinValue(MIN_YEAR);
		year.setMaxValue(Math.max(thisYear + 10, calendar.get(Calendar.YEAR)));
		year.setValue(calendar.get(Calendar.YEAR));
		month.setMinValue(1);
		month.setMaxValue(12);
		month.setValue(calendar.get(Calendar.MONTH) + 1);
		day.setMinValue(1);
		updateDays();
		day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		year.setOnValueChangedListener(change);
		month.setOnValueChangedListener(change);
		new AlertDialog.Builder(activity)
				.setView(view)
				.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.windowValue(String.format(Locale.CHINA, "%04d-%02d-%02d",
									year.getValue(), month.getValue(), day.getValue()), which);
						}
					}
				})
				.setNegativeButton(R.string.tip_cancel, null)
				.show();
	}

	/** Days of the chosen month, e.g. 29 for February of a leap year. */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
