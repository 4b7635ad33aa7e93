/*
 * Holds one examination report detail (id, date-time, class, result and item name), each copied as
 * a string from the matching exam_* key of a JSON object.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ReportJCDetail implements Serializable {
    public String exam_id;
    public String exam_datetime;
    public String exam_class;
    public String exam_result;
    public String exam_item_name;


    public ReportJCDetail(JSONObject json) {
        this.exam_id = json.optString("exam_id");
        this.exam_datetime = json.optString("exam_datetime");
        this.exam_class = json.optString("exam_class");
        this.exam_result = json.optString("exam_result");
        this.exam_item_name = json.optString("exam_item_name");
    }

    private static final long serialVersionUID = -6342859707524603762L;
}
