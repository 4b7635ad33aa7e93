/*
 * Formats the current date, parses date or hour-minute strings, and converts between the codes
 * "1"/"2" and localized strings from the application context. Each method that turns a code into a
 * string maps "1" to the first string and any other value, null included, to the second. Each
 * reverse method returns "1" only for an exact match of the first string and "2" otherwise.
 */
package zj.health.patient.uitls;

import com.pelvofen.tools.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zj.health.patient.AppContext;

public class SexDateUtils {

	public static final SimpleDateFormat ymd = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());
	/**
	 * ymd_1 separates date and time with four spaces, and ymd_2 holds hours and minutes only.
	 */
	public static final SimpleDateFormat ymd_1 = new SimpleDateFormat(
			"yyyy-MM-dd    HH:mm", Locale.getDefault());
	public static final SimpleDateFormat ymd_2 = new SimpleDateFormat(
			"HH:mm", Locale.getDefault());
	
	public static String getNow(){
		return ymd.format(new Date());		
	}
	public static String getYYMMDDHHMMNow(){
		return ymd_1.format(new Date());		
	}

	public static Date yearMonthDay(String date) {
		try {
			return ymd.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns null, after printing the trace, if the text does not match HH:mm.
	 */
	public static Date HHMM(String date) {
		try {
			return ymd_2.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String getStringSex(String sex){
		if("1".equals(sex)){
		   return AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.man);	
		}
		return AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.women);		
	}
	public static String getIntSex(String sex){
		if(AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.man).equals(sex)){
			return "1";
		}
		return "2";		
	}
	public static String getStringAPM(String sex){
		if("1".equals(sex)){
		   return AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.register_detail_tip_26);	
		}
		return AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.register_detail_tip_27);		
	}
	public static String getIntAPM(String sex){
		if(AppContext.getAppContext().getString(com.lanrelor.changhai.hospital.R.string.register_detail_tip_26).equals(sex)){
			return "1";
		}
		return "2";		
	}
}
