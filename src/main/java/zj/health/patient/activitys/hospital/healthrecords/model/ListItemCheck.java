/*
 * Holds one check record of the user together with its entered values. It is built from a JSON
 * object, whose "examreport_data" array becomes ListItemCheckDetail entries, or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor move two ints, three strings and the typed
 * detail list in the same order.
 */
package zj.health.patient.activitys.hospital.healthrecords.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * 用户的一条检查记录
 */
public class ListItemCheck implements Parcelable {
    public int examreport_user_id;
    public String examreport_name;
    public String examreport_image;
    public String examreport_time;
    // 1: 填写数值的检查项目
    public int type;
    /**
     * The field initializer runs before the JSON constructor body, so the list handed to
     * ParseUtil.parseList there is this empty one.
     */
    public ArrayList<ListItemCheckDetail> detailList = new ArrayList<ListItemCheckDetail>();

    /**
     * A missing int key gives 0 and a missing string key gives an empty string, through optInt and
     * optString.
     */
    public ListItemCheck(JSONObject object) {
        examreport_user_id = object.optInt("examreport_user_id");
        examreport_name = object.optString("examreport_name");
        examreport_image = object.optString("examreport_image");
        examreport_time = object.optString("examreport_time");
        type = object.optInt("type");
        // optJSONArray gives null when "examreport_data" is absent or not an array; the field then
        // takes whatever parseList returns for that input.
        detailList = ParseUtil.parseList(detailList, object.optJSONArray("examreport_data"), ListItemCheckDetail.class);
    }

    /**
     * Order matches writeToParcel: user id, name, image, time, type, then the detail list read
     * back through ListItemCheckDetail.CREATOR.
     */
    protected ListItemCheck(Parcel in) {
        examreport_user_id = in.readInt();
        examreport_name = in.readString();
        examreport_image = in.readString();
        examreport_time = in.readString();
        type = in.readInt();
        detailList = in.createTypedArrayList(ListItemCheckDetail.CREATOR);
    }

    public static final Creator<ListItemCheck> CREATOR = new Creator<ListItemCheck>() {
        @Override
        public ListItemCheck createFromParcel(Parcel in) {
            return new ListItemCheck(in);
        }

        @Override
        public ListItemCheck[] newArray(int size) {
            return new ListItemCheck[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examreport_user_id);
        dest.writeString(examreport_name);
        dest.writeString(examreport_image);
        dest.writeString(examreport_time);
        dest.writeInt(type);
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor; each detail
        // writes itself through its own writeToParcel.
        dest.writeTypedList(detailList);
    }
}
