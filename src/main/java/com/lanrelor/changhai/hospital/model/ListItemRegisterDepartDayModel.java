/*
 * Holds a department's name and code, copied from the dept_name and dept_code keys of a JSON
 * object.
 */
package com.lanrelor.changhai.hospital.model;

import org.json.JSONObject;

public class ListItemRegisterDepartDayModel {
    public String dept_name;
    public String dept_code;


    public ListItemRegisterDepartDayModel(JSONObject json) {
        this.dept_name = json.optString("dept_name");
        this.dept_code = json.optString("dept_code");

    }
}
