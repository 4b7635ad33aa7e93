package zj.health.patient.model;

import org.json.JSONObject;

/**
 * A place near the hospital: its name, distance from the hospital, address and position.
 */
public class ListItemHospitalPeriheryModel {

    public String name;
    public String distance;
    public String address;
    public double latitude;
    public double longitude;

    public ListItemHospitalPeriheryModel(JSONObject obj) {
        name = obj.optString("name");
        distance = obj.optString("distance");
        address = obj.optString("address");
        latitude = obj.optDouble("latitude");
        longitude = obj.optDouble("longitude");
    }
}
