package zj.health.patient.model;

import org.json.JSONObject;

/**
 * One doctor of a list: the row of list_item_doctor and the base of DoctorDetail.
 */
public class ListItemDoctor {

    public long id;
    public String name;
    public String position;
    public String especial_skill;
    public String photo;

    /**
     * Missing keys become empty strings, a missing id 0.
     */
    public ListItemDoctor(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
        position = obj.optString("position");
        especial_skill = obj.optString("especial_skill");
        photo = obj.optString("photo");
    }
}
