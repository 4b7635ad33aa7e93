package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemMedicineModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;
    /**
     * In the class tree: 1 for a class that holds more entries, otherwise a drug.
     */
    public int flag;
    public long relation_id;

    public ListItemMedicineModel(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
        flag = obj.optInt("flag");
        relation_id = obj.optLong("relation_id");
    }

    @Override
    public String getKey() {
        return name;
    }
}
