/*
 * Doctor relation row read from JSON, holding relation, doctor and user ids, the doctor's name and
 * phone, and a message count. Missing numbers default to 0.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ListItemMyDoctor {
	public int relation_id, doctor_id;

	public String doctor_name;

	public int user_id;

	public String phone;

	public int message_count;

	public ListItemMyDoctor(JSONObject obj) {
		relation_id = obj.optInt("relation_id");
		doctor_id = obj.optInt("doctor_id");
		doctor_name = obj.optString("doctor_name");
		user_id = obj.optInt("user_id");
		phone = obj.optString("phone");
		message_count = obj.optInt("message_count");
	}

}
