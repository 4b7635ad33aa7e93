/*
 * Holds one check category entry, built empty, copied from another, or read from JSON.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

/**
 * 体检结果检查分类item
 */
public class ListItemCheckClass {
    public String id;
    public String name;
    public String type;
    public int types;
    public int layout_type;// 布局类型
    public String name_letter;// 体检项目简写


    public ListItemCheckClass() {
    }

    /**
     * Copies all six fields, including layout type and letter code.
     */
    public ListItemCheckClass(ListItemCheckClass obj) {
        this.id = obj.id;
        this.name = obj.name;
        this.type = obj.type;
        this.types = obj.types;
        this.name_letter = obj.name_letter;
        this.layout_type = obj.layout_type;
    }

    /**
     * Reads only id, type and name; types and layout_type stay 0 and name_letter stays null.
     */
    public ListItemCheckClass(JSONObject object) {
        id = object.optString("examreport_id");
        type = object.optString("type");
        name = object.optString("examreport_name");
    }
}
