/*
 * Formats and parses dates with two shared patterns: year-month-day, and year-month-day followed
 * by the time after two spaces.
 */
package zj.health.patient.uitls;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public final class DateUtils {

	public static final SimpleDateFormat ymd = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());
	public static final SimpleDateFormat ymdhms = new SimpleDateFormat(
			"yyyy-MM-dd  HH:mm:ss");

	private DateUtils() {
	}

	public static String date2String(Date date, SimpleDateFormat t) {
		return t.format(date);
	}
	
	public static String yearMonthDay(Date date) {
		return date2String(date, ymd);
	}

	/**
	 * Returns null, after printing the stack trace, when the text does not match yyyy-MM-dd.
	 */
	public static Date yearMonthDay(String date) {
		try {
			return ymd.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Gives the current time in the ymdhms pattern, with two spaces before the time.
	 */
	public static String getNow(){
		return ymdhms.format(new Date());		
	}
}
