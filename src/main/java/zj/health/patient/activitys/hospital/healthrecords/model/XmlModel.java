/*
 * Holds the exam reports and lab results of one report entry, each list filled by ParseUtil from
 * its own JSON array; exm and lab are not set here.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class XmlModel {
    public ArrayList<ExamReportModel> exmlist = new ArrayList<ExamReportModel>();
    public ArrayList<LabResultModel> lablist = new ArrayList<LabResultModel>();
    public ExamReportModel exm;
    public LabResultModel lab;

    public XmlModel(JSONObject object) {
        exmlist = ParseUtil.parseList(exmlist, object.optJSONArray("exam_report"), ExamReportModel.class);
        lablist = ParseUtil.parseList(lablist, object.optJSONArray("lab_results"), LabResultModel.class);
    }
}
