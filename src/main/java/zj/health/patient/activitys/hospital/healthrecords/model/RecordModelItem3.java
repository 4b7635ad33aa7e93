/*
 * Holds a medicine entry: name, usage and creation time copied from JSON keys of the same names.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class RecordModelItem3 {
    //药品名
    public String name;
    //药品用法
    public String manner;
    public String create_time;

    public RecordModelItem3(JSONObject object) {
        name = object.optString("name");
        manner = object.optString("manner");
        create_time = object.optString("create_time");
    }
}
