/*
 * Holds one result line of a lab report as four text fields read from JSON, and is Serializable so
 * it can be passed between screens.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ReportJYDetailModel implements Serializable {
    public String Item_name;
    public String Result;
    public String Units;
    public String Adnormal_indicator;

    /**
     * Reads the same "items" keys as the health records' LabResultItemModel.
     */
    public ReportJYDetailModel(JSONObject json) {
        // The field names are capitalized but the JSON keys are lower case, and
        // "abnormal_indicator" is stored in Adnormal_indicator.
        this.Item_name = json.optString("item_name");
        this.Result = json.optString("result");
        this.Units = json.optString("units");
        this.Adnormal_indicator = json.optString("abnormal_indicator");
    }

    private static final long serialVersionUID = 6930112488251310470L;
}
