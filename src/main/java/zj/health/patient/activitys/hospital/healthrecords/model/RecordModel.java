/*
 * Groups five health record sections, namely history, symptom, medicine, lab report and check
 * report, each parsed through ParseUtil from its own nested JSON object.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class RecordModel {
    //病史
    public RecordModelItem1 model1;
    //病症
    public RecordModelItem2 model2;
    //药剂
    public RecordModelItem3 model3;
    //检验报告
    public RecordModelItem4 model4;
    //检查报告
    public RecordModelItem5 model5;

    public RecordModel(JSONObject object) {
        // Keys differ from field names: medicalParams through examreportParams feed model1 to
        // model5 in turn; optJSONObject gives null for a missing or non-object key.
        model1 = ParseUtil.parse(object.optJSONObject("medicalParams"), RecordModelItem1.class);
        model2 = ParseUtil.parse(object.optJSONObject("discomfortParams"), RecordModelItem2.class);
        model3 = ParseUtil.parse(object.optJSONObject("medicineParams"), RecordModelItem3.class);
        model4 = ParseUtil.parse(object.optJSONObject("reportParams"), RecordModelItem4.class);
        model5 = ParseUtil.parse(object.optJSONObject("examreportParams"), RecordModelItem5.class);
    }
}
