/*
 * Holds one education article's type, content, title and id, read from eduType, eduContent,
 * eduTitle and eduId; a missing eduId gives 0.
 */
package com.lanrelor.changhai.hospital.model;

import org.json.JSONObject;

public class ListItemEducationDetailClass {
    public String eduType;
    public String eduContent;
    public String eduTitle;
    public int eduid;

    public ListItemEducationDetailClass(JSONObject json) {
        this.eduType = json.optString("eduType");
        this.eduContent = json.optString("eduContent");
        this.eduTitle = json.optString("eduTitle");
        this.eduid = json.optInt("eduId");
    }
}
