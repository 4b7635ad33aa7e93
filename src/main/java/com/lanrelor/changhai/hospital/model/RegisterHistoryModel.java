/*
 * Maps one booking-history record from JSON into public fields and lets it pass between Android
 * components as a Parcelable. The JSON constructor and the Parcel constructor set the same twelve
 * fields. writeToParcel writes them in the order the Parcel constructor reads them, so all three
 * lists must change together.
 */
package com.lanrelor.changhai.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One booking in the user's booking history. appoint_type 1 is a booking by number, any other
 * value a booking by time slot (start_time to end_time).
 */
public class RegisterHistoryModel implements Parcelable {

    public String clinic_label;
    /**
     * Kept as text, unlike appoint_type, so comparisons on it must be string comparisons.
     */
    public String appoint_status;
    public String create_time;
    /**
     * The only numeric field. optInt yields 0 when the key is absent or not a number, and a
     * numeric string such as "1" is read as 1.
     */
    public int appoint_type;
    public String serial_no;
    public String clinic_date;
    public String time_desc;
    public String start_time;
    public String end_time;
    public String status;
    public String fail_msg;
    public String order_no;

    public RegisterHistoryModel(JSONObject json) {
        clinic_label = json.optString("clinic_label");
        appoint_status = json.optString("appoint_status");
        create_time = json.optString("create_time");
        appoint_type = json.optInt("appoint_type");
        serial_no = json.optString("serial_no");
        clinic_date = json.optString("clinic_date");
        time_desc = json.optString("time_desc");
        start_time = json.optString("start_time");
        end_time = json.optString("end_time");
        status = json.optString("status");
        fail_msg = json.optString("fail_msg");
        order_no = json.optString("order_no");
    }

    /**
     * The order must match writeToParcel field for field. Since most fields are strings, a swap
     * would put values into the wrong fields without raising any error.
     */
    protected RegisterHistoryModel(Parcel in) {
        clinic_label = in.readString();
        appoint_status = in.readString();
        create_time = in.readString();
        // This readInt pairs with the writeInt of appoint_type; every other field is read as a
        // string.
        appoint_type = in.readInt();
        serial_no = in.readString();
        clinic_date = in.readString();
        time_desc = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        status = in.readString();
        fail_msg = in.readString();
        order_no = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clinic_label);
        dest.writeString(appoint_status);
        dest.writeString(create_time);
        dest.writeInt(appoint_type);
        dest.writeString(serial_no);
        dest.writeString(clinic_date);
        dest.writeString(time_desc);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(status);
        dest.writeString(fail_msg);
        dest.writeString(order_no);
    }

    public static final Creator<RegisterHistoryModel> CREATOR = new Creator<RegisterHistoryModel>() {
        @Override
        public RegisterHistoryModel createFromParcel(Parcel in) {
            return new RegisterHistoryModel(in);
        }

        @Override
        public RegisterHistoryModel[] newArray(int size) {
            return new RegisterHistoryModel[size];
        }
    };
}
