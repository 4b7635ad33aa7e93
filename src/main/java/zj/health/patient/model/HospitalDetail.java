/*
 * Holds a hospital's introduction read from one JSON object, each field taken from the key of the
 * same name.
 */
package zj.health.patient.model;

import org.json.JSONObject;

/**
 * The hospital's introduction. Latitude and longitude stay text; the screens convert them.
 */
public class HospitalDetail {

    public String name;
    public String level;
    public String address;
    public String traffic;
    public String webSite;
    public String tel;
    public String specialty;
    public String description;
    /**
     * optString leaves an empty string when the key is absent, and a numeric conversion such as
     * Double.parseDouble rejects that.
     */
    public String latitude;
    public String longitude;

    public HospitalDetail(JSONObject obj) {
        name = obj.optString("name");
        level = obj.optString("level");
        address = obj.optString("address");
        traffic = obj.optString("traffic");
        webSite = obj.optString("webSite");
        tel = obj.optString("tel");
        specialty = obj.optString("specialty");
        description = obj.optString("description");
        latitude = obj.optString("latitude");
        longitude = obj.optString("longitude");
    }
}
