/*
 * Holds one article row built from JSON and flattens it into a Parcel so it can be passed between
 * screens. The Parcel constructor must read the fields in the same order that writeToParcel writes
 * them: id, title, date, content, image.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One article of a list: passed to the detail screens under "list_item".
 */
public class ListItemActicleModel implements Parcelable {

    public long id;
    public String title;
    public String date;
    /** A short summary shown under the title. */
    public String content;
    /** The small picture of the row; may be empty. */
    public String image;

    /**
     * For a missing key, optLong gives 0 and optString gives an empty string, so this constructor
     * never leaves a field null.
     */
    public ListItemActicleModel(JSONObject object) {
        this.id = object.optLong("id");
        this.title = object.optString("title");
        this.date = object.optString("date");
        this.content = object.optString("content");
        this.image = object.optString("image");
    }

    /**
     * Reads the fields in the order they were written. A new field has to go in at the same place
     * in both methods, or every later field gets a shifted value.
     */
    protected ListItemActicleModel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        date = in.readString();
        content = in.readString();
        image = in.readString();
    }

    public String getKey() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(content);
        dest.writeString(image);
    }

    public static final Creator<ListItemActicleModel> CREATOR = new Creator<ListItemActicleModel>() {
        @Override
        public ListItemActicleModel createFromParcel(Parcel in) {
            return new ListItemActicleModel(in);
        }

        @Override
        public ListItemActicleModel[] newArray(int size) {
            return new ListItemActicleModel[size];
        }
    };
}
