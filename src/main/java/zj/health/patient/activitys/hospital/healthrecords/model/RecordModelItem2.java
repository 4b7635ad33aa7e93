/*
 * Holds a symptom summary: name, description and creation time copied from JSON keys of the same
 * names.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class RecordModelItem2 {
    public String discomfort_name;
    public String discomfort_desrc;
    public String create_time;

    public RecordModelItem2(JSONObject object) {
        discomfort_name = object.optString("discomfort_name");
        discomfort_desrc = object.optString("discomfort_desrc");
        create_time = object.optString("create_time");
    }
}
