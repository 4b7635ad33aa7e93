/*
 * Builds a horizontal row of three NumberPicker wheels for year, month and day. Each wheel gets an
 * equal share of the width, and all three start on the current date. The picker listens to every
 * wheel. When the year or month changes, it works out the last day of that month and caps the day
 * wheel's maximum to it. getTime and getLongArrayTime read the three wheel values as they
 * currently stand.
 */
package com.pelvofen.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Three wheels for year, month and day, starting on today.
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	/**
	 * Lowest selectable year; the highest is the current year, so no later year can be picked.
	 */
	private static final int MIN_YEAR = 1900;

	private final NumberPicker year;

	private final NumberPicker month;

	private final NumberPicker day;

	public WheelDatePicker(Context context) {
		this(context, null);
	}

	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		Calendar now = Calendar.getInstance();
		year = wheel(context, MIN_YEAR, now.get(Calendar.YEAR), now.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so adding 1 puts the wheel in the range 1 to 12.
		month = wheel(context, 1, 12, now.get(Calendar.MONTH) + 1);
		// The starting maximum is the length of the current month, for example 30 while in April.
		day = wheel(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
	}

	private NumberPicker wheel(Context context, int min, int max, int value) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		// Keeps the wheel's inner input field from taking focus, so values change by scrolling.
		picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		// A width of 0 with weight 1 splits the row into three equal columns.
		LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		addView(picker, params);
		return picker;
	}

	/**
	 * Keeps the day wheel within the days of the chosen month.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker != day) {
			Calendar c = Calendar.getInstance();
			// clear wipes the time fields taken from now; setting the day to 1 makes the month's
			// length the only thing measured.
			c.clear();
			c.set(year.getValue(), month.getValue() - 1, 1);
			// NumberPicker pulls a current value above the new maximum down to it, so a 31 becomes
			// 30 when April is chosen, and becomes 29 or 28 for February.
			day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	}

	/**
	 * The chosen date as yyyy-MM-dd.
	 */
	public String getTime() {
		// Locale.US keeps the digits ASCII; the zero padding turns month 5 into "05".
		return String.format(Locale.US, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
	}

	/**
	 * The chosen year, month (1 to 12) and day.
	 */
	public long[] getLongArrayTime() {
		// The int wheel values are widened to long.
		return new long[] {year.getValue(), month.getValue(), day.getValue()};
	}
}
