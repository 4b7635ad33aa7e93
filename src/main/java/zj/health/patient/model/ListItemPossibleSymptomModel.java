/*
 * Holds a symptom built from JSON, from values or from a Parcel. In the parcel the id and text are
 * followed by a presence flag: 0 when ids is null, otherwise 1, then the count and each id. For
 * example, ids [5, 9] are written as 1, 2, 5, 9.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A symptom of a body part; ids are the answer options chosen for it (null when none).
 */
public class ListItemPossibleSymptomModel implements Parcelable {

    public long id;
    public String symptom;
    public ArrayList<Long> ids;

    public ListItemPossibleSymptomModel(long id, String symptom, ArrayList<Long> ids) {
        this.id = id;
        this.symptom = symptom;
        this.ids = ids;
    }

    /**
     * ids stays null here, and writeToParcel marks that with the flag 0.
     */
    public ListItemPossibleSymptomModel(JSONObject obj) {
        id = obj.optLong("id");
        symptom = obj.optString("symptom");
    }

    protected ListItemPossibleSymptomModel(Parcel in) {
        id = in.readLong();
        symptom = in.readString();
        // An empty list was written as 1 then 0, so it comes back empty rather than null.
        if (in.readInt() == 1) {
            int size = in.readInt();
            ids = new ArrayList<Long>(size);
            for (int i = 0; i < size; i++) {
                ids.add(in.readLong());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(symptom);
        if (ids == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(ids.size());
            for (Long l : ids) {
                // Each Long is unboxed, so the list must hold no null element.
                dest.writeLong(l);
            }
        }
    }

    public static final Creator<ListItemPossibleSymptomModel> CREATOR = new Creator<ListItemPossibleSymptomModel>() {
        @Override
        public ListItemPossibleSymptomModel createFromParcel(Parcel in) {
            return new ListItemPossibleSymptomModel(in);
        }

        @Override
        public ListItemPossibleSymptomModel[] newArray(int size) {
            return new ListItemPossibleSymptomModel[size];
        }
    };
}
