/*
 * Carries a hospital's position, name and city between screens as a Parcelable. writeToParcel
 * writes latitude, longitude, name and city, and the Parcel constructor reads them back through
 * CREATOR.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hospital's place on the map, handed to the map screens under the "model" extra.
 */
public class HospitalLocationModel implements Parcelable {

    public double latitude;
    public double longitude;
    public String name;
    public String city;

    /**
     * For callers that set the fields directly; the coordinates start at 0 and the strings at
     * null.
     */
    public HospitalLocationModel() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected HospitalLocationModel(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        city = in.readString();
    }

    public static final Creator<HospitalLocationModel> CREATOR = new Creator<HospitalLocationModel>() {
        @Override
        public HospitalLocationModel createFromParcel(Parcel in) {
            return new HospitalLocationModel(in);
        }

        @Override
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // writeString accepts null, so an unset name or city comes back as null.
        dest.writeString(name);
        dest.writeString(city);
    }
}
