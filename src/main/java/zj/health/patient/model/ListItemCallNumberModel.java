/*
 * Call-number row parsed from JSON that also builds two display strings. For example, serial_no
 * 12, clinic_label A and time_desc am give "12 号" and "A (am)".
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ListItemCallNumberModel {

    public String clinic_label;
    public String serial_no;
    public String time_desc;
    public String time;
    public String currentNumber;
    public String currentDepart;

    public ListItemCallNumberModel(JSONObject obj) {
        clinic_label = obj.optString("clinic_label");
        serial_no = obj.optString("serial_no");
        time_desc = obj.optString("time_desc");
        time = obj.optString("time");
        currentNumber = serial_no + " 号";
        currentDepart = clinic_label + " (" + time_desc + ")";
    }
}
