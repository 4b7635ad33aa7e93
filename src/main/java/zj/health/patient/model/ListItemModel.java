/*
 * Serializable department item read from JSON. id comes from dept_code and name from dept_name,
 * and a missing or non-numeric dept_code gives 0.
 */
package zj.health.patient.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemModel implements Serializable {

	private static final long serialVersionUID = 8877527235147973211L;

	public int id;

	public String name;

	public String introduction;

	public ListItemModel(JSONObject obj) {
		id = obj.optInt("dept_code");
		name = obj.optString("dept_name");
		introduction = obj.optString("introduction");
	}
}
