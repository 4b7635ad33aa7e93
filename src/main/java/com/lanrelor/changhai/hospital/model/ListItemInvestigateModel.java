/*
 * Holds one feedback topic, the element type that InvestigateListTask returns; a missing id reads
 * as 0 and a missing name as optString's default.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemInvestigateModel implements Serializable {

    private static final long serialVersionUID = -2524821899828852873L;

    public int id;
    public String name;

    public ListItemInvestigateModel(JSONObject jsonObject) {
        id=jsonObject.optInt("id");
        name=jsonObject.optString("name");
    }
}
