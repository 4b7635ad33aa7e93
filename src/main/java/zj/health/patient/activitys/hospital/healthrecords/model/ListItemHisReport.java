/*
 * Holds a report entry: a numeric id, 0 if missing, and an XmlModel built from the nested "xml"
 * object.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import org.json.JSONObject;

public class ListItemHisReport {
    public int id;
    public XmlModel xml;

    public ListItemHisReport(JSONObject object) {
        id = object.optInt("id");
        xml = new XmlModel(object.optJSONObject("xml"));
    }
}
