/*
 * Holds one result line of a lab report. It is filled from a JSON object or rebuilt from a Parcel,
 * and writeToParcel writes the same four strings in the same order the Parcel constructor reads
 * them.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 检验报告的一项结果
 */
public class LabResultItemModel implements Parcelable {
    public String item_name;
    public String result;
    public String units;
    // H: 偏高  L: 偏低
    public String abnormal_indicator;

    /**
     * Each key is read with optString, so a key missing from the object gives an empty string,
     * never null.
     */
    public LabResultItemModel(JSONObject object) {
        item_name = object.optString("item_name");
        result = object.optString("result");
        units = object.optString("units");
        abnormal_indicator = object.optString("abnormal_indicator");
    }

    /**
     * Reads in the exact order writeToParcel writes; changing either order alone would put values
     * into the wrong fields.
     */
    protected LabResultItemModel(Parcel in) {
        item_name = in.readString();
        result = in.readString();
        units = in.readString();
        abnormal_indicator = in.readString();
    }

    public static final Creator<LabResultItemModel> CREATOR = new Creator<LabResultItemModel>() {
        @Override
        public LabResultItemModel createFromParcel(Parcel in) {
            return new LabResultItemModel(in);
        }

        @Override
        public LabResultItemModel[] newArray(int size) {
            return new LabResultItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes item_name, result, units, abnormal_indicator; must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item_name);
        dest.writeString(result);
        dest.writeString(units);
        dest.writeString(abnormal_indicator);
    }
}
