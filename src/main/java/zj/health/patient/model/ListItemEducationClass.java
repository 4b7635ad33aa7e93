/*
 * Education group read from JSON. Id and type default to 0, and content and title default to empty
 * strings, when their keys are absent.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ListItemEducationClass {

    public int groupId;

    public int groupType;

    public String groupContent;

    public String groupTitle;

    public ListItemEducationClass(JSONObject obj) {
        groupId = obj.optInt("groupId");
        groupType = obj.optInt("groupType");
        groupContent = obj.optString("groupContent");
        groupTitle = obj.optString("groupTitle");
    }

}
