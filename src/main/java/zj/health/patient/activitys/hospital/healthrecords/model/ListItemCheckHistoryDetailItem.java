/*
 * Holds one detailed check value read from JSON and lets it pass between Android components as a
 * Parcelable; the parcel constructor and writeToParcel must keep the same field order.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 体检结果详情item
 */
public class ListItemCheckHistoryDetailItem implements Parcelable {
    public String name;//检查项目
    public String value;//检查值
    public String type;//检查项目ID
    public String unit;// 检查单位


    /**
     * JSON keys map to fields under other names: detail_id to type, detail_name to name,
     * detail_data to value, detail_unit to unit.
     */
    public ListItemCheckHistoryDetailItem(JSONObject object) {
        type = object.optString("detail_id");
        name = object.optString("detail_name");
        value = object.optString("detail_data");
        unit = object.optString("detail_unit");
    }

    /**
     * Reads in name, value, type, unit order, the same order writeToParcel writes; changing one
     * without the other would shift values into the wrong fields.
     */
    protected ListItemCheckHistoryDetailItem(Parcel in) {
        name = in.readString();
        value = in.readString();
        type = in.readString();
        unit = in.readString();
    }

    public static final Creator<ListItemCheckHistoryDetailItem> CREATOR = new Creator<ListItemCheckHistoryDetailItem>() {
        @Override
        public ListItemCheckHistoryDetailItem createFromParcel(Parcel in) {
            return new ListItemCheckHistoryDetailItem(in);
        }

        @Override
        public ListItemCheckHistoryDetailItem[] newArray(int size) {
            return new ListItemCheckHistoryDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(type);
        dest.writeString(unit);
    }
}
