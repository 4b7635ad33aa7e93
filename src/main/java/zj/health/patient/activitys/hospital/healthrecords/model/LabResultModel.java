/*
 * Holds one lab test result; three strings come straight from JSON and the result items come from
 * the "items" array via ParseUtil.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class LabResultModel {
    public String test_no;
    public String specimen;
    public String results_rpt_datetime;
    public ArrayList<LabResultItemModel> items = new ArrayList<LabResultItemModel>();

    public LabResultModel(JSONObject object) {
        test_no = object.optString("test_no");
        specimen = object.optString("specimen");
        results_rpt_datetime = object.optString("results_rpt_datetime");
        // The empty list is passed in and the field then takes whatever parseList returns.
        items = ParseUtil.parseList(items, object.optJSONArray("items"), LabResultItemModel.class);
    }
}
