/*
 * Doctor detail parsed from JSON. The superclass reads the list-item fields, then this adds sex,
 * place and register fee, plus a second time, place and fee set under the special_ keys. Missing
 * keys become empty strings through optString.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class DoctorDetail extends ListItemDoctor {

    public String sex;
    public String place;

    public String timeStr;
    public String register_fee;
    public String specialTimeStr;
    public String special_place;
    public String special_register_fee;

    public DoctorDetail(JSONObject obj) {
        super(obj);
        sex = obj.optString("sex");
        place = obj.optString("place");
        timeStr = obj.optString("timeStr");
        register_fee = obj.optString("register_fee");
        specialTimeStr = obj.optString("specialTimeStr");
        special_place = obj.optString("special_place");
        special_register_fee = obj.optString("special_register_fee");
    }
}
