/*
 * Holds one lab report, with its sample, test number and report time, plus its result lines parsed
 * into ReportJYDetailModel objects. The whole report is Serializable.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.model.TypeModel;
import zj.health.patient.uitls.ParseUtil;

public class ReportJYListModel extends TypeModel implements Serializable {
    public String specimen;
    public String test_no;
    public String results_rpt_datetime;
    public ArrayList<ReportJYDetailModel> items = new ArrayList<ReportJYDetailModel>();

    public ReportJYListModel(JSONObject json) {
        this.specimen = json.optString("specimen");
        this.test_no = json.optString("test_no");
        this.results_rpt_datetime = json.optString("results_rpt_datetime");
        // items already holds an empty list from its initializer, which runs before this body, so
        // parseList never receives a null target. The field then keeps whatever parseList returns.
        this.items = ParseUtil.parseList(items, json.optJSONArray("items"), ReportJYDetailModel.class);
    }

    private static final long serialVersionUID = -2216460713650712315L;
}
