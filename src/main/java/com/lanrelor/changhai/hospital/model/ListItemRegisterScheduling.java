/*
 * Holds one registration scheduling slot, taken from the JSON keys clinic_date, time_desc,
 * valid_ind, enable, week and serial_no.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemRegisterScheduling implements Serializable {
    private static final long serialVersionUID = 1571344183482667193L;

    public String clinic_date;
    public String time_desc;
    public String name;
    /**
     * 挂号费
     */
    public double price;

    public String valid_ind;
    public String enable;
    public String week;
    public String serial_no;

    /**
     * All six values are read as strings, so valid_ind and enable keep whatever text the server
     * sends, and a missing key gives optString's default.
     */
    public ListItemRegisterScheduling(JSONObject json) {
        this.clinic_date = json.optString("clinic_date");
        this.time_desc = json.optString("time_desc");
        this.valid_ind = json.optString("valid_ind");
        this.enable = json.optString("enable");
        this.week = json.optString("week");
        this.serial_no = json.optString("serial_no");

    }
}
