/*
 * Holds a medical history summary; the constructor copies four JSON keys of the same names into
 * strings, empty where a key is missing.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class RecordModelItem1 {

    public String medical_name;
    public String create_time;
    public String medical_type;
    public String medical_detail;

    public RecordModelItem1(JSONObject object) {
        medical_name = object.optString("medical_name");
        medical_detail = object.optString("medical_detail");
        medical_type = object.optString("medical_type");
        create_time = object.optString("create_time");
    }
}
