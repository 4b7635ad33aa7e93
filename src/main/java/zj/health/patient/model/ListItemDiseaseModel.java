/*
 * Entry parsed from JSON for single-key lists. getKey returns name, and class_name replaces name
 * when that key is present. keywords, class_path and is_hurry stay null when their keys are
 * absent.
 */
package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemDiseaseModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;
    public String key;
    public String classPath;
    public String is_hurry;

    public ListItemDiseaseModel(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
        if (obj.has("keywords")) {
            key = obj.optString("keywords");
        }
        if (obj.has("class_name")) {
            name = obj.optString("class_name");
        }
        if (obj.has("class_path")) {
            classPath = obj.optString("class_path");
        }

        if (obj.has("is_hurry")) {
            is_hurry = obj.optString("is_hurry");
        }
    }

    @Override
    public String getKey() {
        return name;
    }

    public boolean isHurry(){
        // True only when is_hurry is exactly "0"; a missing key leaves null, which yields false.
        return "0".equals(is_hurry);
    }
}
