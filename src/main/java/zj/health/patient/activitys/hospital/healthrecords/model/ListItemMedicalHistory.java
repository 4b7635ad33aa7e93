/*
 * Holds one medical history entry, built empty or read from JSON.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

/**
 * 病史列表和单个item
 */
public class ListItemMedicalHistory {
    // 病史ID
    public String medical_id;
    // 病史名称
    public String medical_name;
    // 病史发生时间
    public String medical_time;
    // 病历类别
    public String type;
    // 病历详情
    public String medical_detail;
    /**
     * Left null by both constructors.
     */
    public String is_update;
    public String create_time;


    public ListItemMedicalHistory() {

    }

    /**
     * Reads every field except is_update from the JSON key of the same name; a missing key gives
     * an empty string.
     */
    public ListItemMedicalHistory(JSONObject object) {
        medical_id = object.optString("medical_id");
        type = object.optString("type");
        create_time = object.optString("create_time");
        medical_detail = object.optString("medical_detail");

        medical_name = object.optString("medical_name");
        medical_time = object.optString("medical_time");
    }
}
