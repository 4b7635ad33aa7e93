/*
 * Reads and writes the symptom sex, symptom age and flow id in the private "symptom_info"
 * preferences file. When nothing is stored, the getters fall back to true, "20" and "0". The save
 * methods write with commit(), which is synchronous, and its result is ignored.
 */
package zj.health.patient.uitls;

import android.content.Context;

public final class SharedPresUtils {

	public static boolean getSymptomSex(Context context) {
		return context.getSharedPreferences("symptom_info",
				context.MODE_PRIVATE).getBoolean("symptom_sex", true);
	}

	public static String getSymptomAge(Context context) {
		return context.getSharedPreferences("symptom_info",
				context.MODE_PRIVATE).getString("symptom_age", "20");
	}

	public static void saveSymptomSex(Context context, boolean sex) {
		context.getSharedPreferences("symptom_info", context.MODE_PRIVATE)
				.edit().putBoolean("symptom_sex", sex).commit();
	}
	/**
	 * Stores flow_id in the same preferences file as the symptom values.
	 */
	public static void saveFlowid(Context context,String flow_id){
		context.getSharedPreferences("symptom_info", context.MODE_PRIVATE)
		.edit().putString("flow_id", flow_id).commit();
	}
	public static String getFlowid(Context context){
		return context.getSharedPreferences("symptom_info", context.MODE_PRIVATE)
		.getString("flow_id", "0");
	}
	public static void saveSymptomAge(Context context, String age) {
		context.getSharedPreferences("symptom_info", context.MODE_PRIVATE)
				.edit().putString("symptom_age", age).commit();
	}

}
