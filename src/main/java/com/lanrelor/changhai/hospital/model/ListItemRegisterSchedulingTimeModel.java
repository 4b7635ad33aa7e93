/*
 * Holds one clinic time slot read from a JSON object and carries it between screens as a
 * Parcelable. The JSON constructor fills the schedule fields, and initTime builds two display
 * strings from format templates. writeToParcel and the Parcel constructor move the carried fields
 * in one fixed order.
 */
package com.lanrelor.changhai.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One time slot of a clinic. clinic_name and price are not in the JSON: the slot list copies them
 * from the clinic before the slot is handed to the submit screen.
 */
public class ListItemRegisterSchedulingTimeModel implements Parcelable {

    public String clinic_date;
    public String week;
    public String time_desc;
    public String start_time;
    public String end_time;
    public String stop;
    public int appoint_status;
    public int appointment_limit;
    public String clinic_name;
    public double price;
    public String tempTime;
    public String tempNumber;

    /**
     * optString gives "" and optInt gives 0 for a missing key, so no field set here is null.
     * clinic_name stays null and price stays 0.0 until they are assigned from outside.
     */
    public ListItemRegisterSchedulingTimeModel(JSONObject json) {
        clinic_date = json.optString("clinic_date");
        week = json.optString("week");
        time_desc = json.optString("time_desc");
        start_time = json.optString("start_time");
        end_time = json.optString("end_time");
        stop = json.optString("stop");
        appoint_status = json.optInt("appoint_status");
        appointment_limit = json.optInt("appointment_limit");
    }

    /**
     * timeTpl takes "start-end", numberTpl the number of places left.
     */
    public void initTime(String timeTpl, String numberTpl) {
        // Example: timeTpl "%s" with start_time "08:00" and end_time "08:30" gives "08:00-08:30";
        // numberTpl "%s" with appointment_limit 5 gives "5".
        tempTime = String.format(timeTpl, start_time + "-" + end_time);
        tempNumber = String.format(numberTpl, String.valueOf(appointment_limit));
    }

    /**
     * Reads in exactly the order writeToParcel writes. tempTime and tempNumber are not carried, so
     * a copy read from a parcel has them null until initTime runs again.
     */
    protected ListItemRegisterSchedulingTimeModel(Parcel in) {
        clinic_date = in.readString();
        week = in.readString();
        time_desc = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        stop = in.readString();
        appoint_status = in.readInt();
        appointment_limit = in.readInt();
        clinic_name = in.readString();
        price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clinic_date);
        dest.writeString(week);
        dest.writeString(time_desc);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(stop);
        dest.writeInt(appoint_status);
        dest.writeInt(appointment_limit);
        // clinic_name and price are written last, after the JSON fields, matching the read order
        // in the Parcel constructor.
        dest.writeString(clinic_name);
        dest.writeDouble(price);
    }

    public static final Creator<ListItemRegisterSchedulingTimeModel> CREATOR = new Creator<ListItemRegisterSchedulingTimeModel>() {
        @Override
        public ListItemRegisterSchedulingTimeModel createFromParcel(Parcel in) {
            return new ListItemRegisterSchedulingTimeModel(in);
        }

        @Override
        public ListItemRegisterSchedulingTimeModel[] newArray(int size) {
            return new ListItemRegisterSchedulingTimeModel[size];
        }
    };
}
