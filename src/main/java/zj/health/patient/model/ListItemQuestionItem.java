package zj.health.patient.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An answer option of a symptom question; isCheck is the user's choice.
 */
public class ListItemQuestionItem implements Serializable {

    public long id;
    public String content;
    public boolean isCheck;

    public ListItemQuestionItem(JSONObject obj) {
        id = obj.optLong("id");
        content = obj.optString("content");
    }
}
