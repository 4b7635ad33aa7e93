/*
 * Holds one entered value of a check item: id, name, unit and value, all as strings. It is built
 * from a JSON object or rebuilt from a Parcel, in the field order writeToParcel uses.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 检查项目的一项结果
 */
public class ListItemCheckDetail implements Parcelable {
    public String detail_id;
    public String detail_name;
    public String detail_unit;
    public String detail_data;

    /**
     * Every key is read with optString, so a missing key gives an empty string; even detail_id and
     * detail_data stay strings.
     */
    public ListItemCheckDetail(JSONObject object) {
        detail_id = object.optString("detail_id");
        detail_name = object.optString("detail_name");
        detail_unit = object.optString("detail_unit");
        detail_data = object.optString("detail_data");
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; the two orders must change
     * together.
     */
    protected ListItemCheckDetail(Parcel in) {
        detail_id = in.readString();
        detail_name = in.readString();
        detail_unit = in.readString();
        detail_data = in.readString();
    }

    public static final Creator<ListItemCheckDetail> CREATOR = new Creator<ListItemCheckDetail>() {
        @Override
        public ListItemCheckDetail createFromParcel(Parcel in) {
            return new ListItemCheckDetail(in);
        }

        @Override
        public ListItemCheckDetail[] newArray(int size) {
            return new ListItemCheckDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail_id);
        dest.writeString(detail_name);
        dest.writeString(detail_unit);
        dest.writeString(detail_data);
    }
}
