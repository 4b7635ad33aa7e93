/*
 * Holds a lab report summary with its items; the strings and the type come from JSON, with type
 * defaulting to 0 when missing.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class RecordModelItem4 {

    public String test_no;
    public String specimen;
    public String exam_item_name;
    public String results_rpt_datetime;
    public String create_time;
    public int type;
    public ArrayList<RecordModelItem5> model;

    public RecordModelItem4(JSONObject object) {
        test_no = object.optString("test_no");
        specimen = object.optString("specimen");
        exam_item_name = object.optString("exam_item_name");
        results_rpt_datetime = object.optString("results_rpt_datetime");
        create_time = object.optString("create_time");
        type = object.optInt("type");
        // model is still null when handed to parseList, and the field takes whatever it returns
        // for the "items" array.
        model = ParseUtil.parseList(model, object.optJSONArray("items"), RecordModelItem5.class);
    }
}
