/*
 * One list row read from JSON: a missing id gives 0, a missing name gives empty, and getKey hands
 * the name to FactoryAdapter.
 */
package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAssayModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemAssayModel(JSONObject obj) {
        id = obj.optLong("id");
        name = obj.optString("name");
    }

    @Override
    public String getKey() {
        return name;
    }
}
