/*
 * Holds one check result row read from JSON, with name and data taken from detail_name and
 * detail_data and the id and unit from keys of their own names.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

/**
 * 体检结果列表
 */


public class ListItemCheckItem {
    public String detail_id;
    public String detail_unit;
    public String name;
    public String data;

    /**
     * Missing keys leave empty strings.
     */
    public ListItemCheckItem(JSONObject object) {
        detail_id = object.optString("detail_id");
        detail_unit = object.optString("detail_unit");
        name = object.optString("detail_name");
        data = object.optString("detail_data");
    }

    public ListItemCheckItem(JSONObject object, int type) {
        detail_id = object.optString("detail_id");
        detail_unit = object.optString("detail_unit");
        name = object.optString("detail_name");
        data = object.optString("detail_data");
    }
}
