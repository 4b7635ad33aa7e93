/*
 * Holds one exam report; the constructor copies five JSON keys into string fields of the same
 * name, and optString yields an empty string, not null, for any missing key.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class ExamReportModel {
    public String exam_id;
    public String exam_datetime;
    public String exam_class;// 检查类别  心脏检查、胃。。。
    public String exam_result;// 检查结果
    public String exam_item_name;// 检查项目

    public ExamReportModel(JSONObject object) {
        exam_id = object.optString("exam_id");
        exam_datetime = object.optString("exam_datetime");
        exam_class = object.optString("exam_class");
        exam_result = object.optString("exam_result");
        exam_item_name = object.optString("exam_item_name");
    }
}
