/*
 * Holds one symptom entry with name, description, time and sketch image, read from JSON or rebuilt
 * from a Parcel so it can be passed between Android components.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 病症item
 */
public class ListItemUnwell implements Parcelable {
    // 病症id
    public String discomfort_id;
    public String discomfort_name;
    public String discomfort_desrc;
    public String discomfort_time;
    // 示意图
    public String discomfort_image;

    /**
     * Leaves all five fields null for callers to fill.
     */
    public ListItemUnwell() {

    }

    /**
     * Each field comes from the JSON key of the same name; missing keys give empty strings.
     */
    public ListItemUnwell(JSONObject object) {
        discomfort_name = object.optString("discomfort_name");
        discomfort_desrc = object.optString("discomfort_desrc");
        discomfort_image = object.optString("discomfort_image");
        discomfort_time = object.optString("discomfort_time");
        discomfort_id = object.optString("discomfort_id");
    }

    /**
     * Reads id, time, image, description, name in that order, matching writeToParcel; the two must
     * change together or values land in the wrong fields.
     */
    protected ListItemUnwell(Parcel in) {
        discomfort_id = in.readString();
        discomfort_time = in.readString();
        discomfort_image = in.readString();
        discomfort_desrc = in.readString();
        discomfort_name = in.readString();
    }

    public static final Creator<ListItemUnwell> CREATOR = new Creator<ListItemUnwell>() {
        @Override
        public ListItemUnwell createFromParcel(Parcel in) {
            return new ListItemUnwell(in);
        }

        @Override
        public ListItemUnwell[] newArray(int size) {
            return new ListItemUnwell[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discomfort_id);
        dest.writeString(discomfort_time);
        dest.writeString(discomfort_image);
        dest.writeString(discomfort_desrc);
        dest.writeString(discomfort_name);
    }
}
