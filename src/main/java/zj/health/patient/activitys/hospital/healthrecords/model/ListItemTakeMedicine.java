/*
 * Holds one medication record: the drug, its start and end times, frequency, amount per dose, dose
 * unit and way of taking it. It is built from a JSON object or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor move the eight strings in one shared order.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 用药记录item
 */
public class ListItemTakeMedicine implements Parcelable {
    public String medicine_id;
    public String start_time;
    public String end_time;
    public String medicine_name;
    // 频次
    public String medicine_frequency;
    // 每次用量
    public String medicine_everyQuantity;
    // 用量单位
    public String medical_standard;
    // 用法
    public String medicine_manner;

    /**
     * Every field is read with optString, so a missing key gives an empty string. The times are
     * kept as the strings the server sent, with no parsing.
     */
    public ListItemTakeMedicine(JSONObject object) {
        medicine_id = object.optString("medicine_id");
        start_time = object.optString("start_time");
        end_time = object.optString("end_time");
        medicine_name = object.optString("medicine_name");
        medicine_frequency = object.optString("medicine_frequency");
        medicine_everyQuantity = object.optString("medicine_everyQuantity");
        medical_standard = object.optString("medical_standard");
        medicine_manner = object.optString("medicine_manner");
    }

    /**
     * Reads back in the order writeToParcel writes: id, start, end, name, frequency, amount, unit,
     * manner. Inserting a field in only one of the two methods would shift every later value.
     */
    protected ListItemTakeMedicine(Parcel in) {
        medicine_id = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        medicine_name = in.readString();
        medicine_frequency = in.readString();
        medicine_everyQuantity = in.readString();
        medical_standard = in.readString();
        medicine_manner = in.readString();
    }

    public static final Creator<ListItemTakeMedicine> CREATOR = new Creator<ListItemTakeMedicine>() {
        @Override
        public ListItemTakeMedicine createFromParcel(Parcel in) {
            return new ListItemTakeMedicine(in);
        }

        @Override
        public ListItemTakeMedicine[] newArray(int size) {
            return new ListItemTakeMedicine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicine_id);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(medicine_name);
        dest.writeString(medicine_frequency);
        dest.writeString(medicine_everyQuantity);
        dest.writeString(medical_standard);
        dest.writeString(medicine_manner);
    }
}
