/*
 * Holds one examination report row as five text fields read with optString, and is Serializable so
 * the row can be passed whole.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

import zj.health.patient.model.TypeModel;

public class ReportJCListModel extends TypeModel implements Serializable {
    public String exam_id;
    public String exam_class;
    public String exam_item_name;
    public String exam_result;
    public String exam_datetime;

    public ReportJCListModel(JSONObject json) {
        this.exam_id = json.optString("exam_id");
        this.exam_class = json.optString("exam_class");
        this.exam_item_name = json.optString("exam_item_name");
        this.exam_result = json.optString("exam_result");
        this.exam_datetime = json.optString("exam_datetime");
    }

    /**
     * A fixed serial id keeps earlier serialized copies readable for as long as the field layout
     * does not change.
     */
    private static final long serialVersionUID = 4173360712158126370L;
}
