/*
 * Holds one time-slot or same-day registration record parsed from JSON and makes it Parcelable.
 * The JSON constructor, the Parcel constructor and writeToParcel each handle the same six string
 * fields in one order.
 */
package com.lanrelor.changhai.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One record of the time-slot and same-day registration history; status is "02", "03" or "04".
 */
public class RegisterHistoryTimeModel implements Parcelable {

    public String clinic_label;
    /**
     * The price is kept as the server's text, not as a number, so it is not converted or rounded
     * here.
     */
    public String price;
    public String status;
    public String clinic_date;
    public String time_desc;
    public String create_time;

    /**
     * Every field comes through optString, so a missing key gives "" rather than null.
     */
    public RegisterHistoryTimeModel(JSONObject json) {
        clinic_label = json.optString("clinic_label");
        price = json.optString("price");
        status = json.optString("status");
        clinic_date = json.optString("clinic_date");
        time_desc = json.optString("time_desc");
        create_time = json.optString("create_time");
    }

    /**
     * Reads in the order writeToParcel writes; keep the two in step when adding a field.
     */
    protected RegisterHistoryTimeModel(Parcel in) {
        clinic_label = in.readString();
        price = in.readString();
        status = in.readString();
        clinic_date = in.readString();
        time_desc = in.readString();
        create_time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clinic_label);
        dest.writeString(price);
        dest.writeString(status);
        dest.writeString(clinic_date);
        dest.writeString(time_desc);
        dest.writeString(create_time);
    }

    public static final Creator<RegisterHistoryTimeModel> CREATOR = new Creator<RegisterHistoryTimeModel>() {
        @Override
        public RegisterHistoryTimeModel createFromParcel(Parcel in) {
            return new RegisterHistoryTimeModel(in);
        }

        @Override
        public RegisterHistoryTimeModel[] newArray(int size) {
            return new RegisterHistoryTimeModel[size];
        }
    };
}
