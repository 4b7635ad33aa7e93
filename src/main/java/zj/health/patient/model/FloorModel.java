/*
 * Floor entry read from JSON; floor and content are left empty when their keys are absent.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class FloorModel {
    public String floor, content;

    public FloorModel(JSONObject obj){
        floor = obj.optString("floor");
        content = obj.optString("content");
    }

}
