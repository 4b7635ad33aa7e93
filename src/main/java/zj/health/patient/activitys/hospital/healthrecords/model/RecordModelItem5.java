/*
 * Holds a check report name and creation time copied from JSON keys of the same names.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class RecordModelItem5 {
    public String examreport_name;
    public String create_time;

    public RecordModelItem5(JSONObject object) {
        examreport_name = object.optString("examreport_name");
        create_time = object.optString("create_time");
    }
}
