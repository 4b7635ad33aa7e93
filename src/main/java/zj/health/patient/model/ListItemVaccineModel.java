/*
 * Vaccine entry read from JSON with an id, name and date string; a missing id gives 0 and missing
 * strings become empty.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ListItemVaccineModel {

    public long id;
    public String name;
    public String date;

    public ListItemVaccineModel(JSONObject object) {
        this.id = object.optLong("id");
        this.name = object.optString("name");
        this.date = object.optString("date");
    }
}
