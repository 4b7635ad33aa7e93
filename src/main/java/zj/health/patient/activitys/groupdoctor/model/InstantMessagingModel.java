/*
 * Holds one chat message, read from a JSON object or built locally for an outgoing text, and
 * reduces its sender flag and message type to the single int that getType returns. The JSON
 * constructor fills the fields and then calls calculate, which sets type. getUr returns the
 * content field.
 */
package zj.health.patient.activitys.groupdoctor.model;

import android.R;

import org.json.JSONObject;

import zj.health.patient.uitls.DateUtils;
import zj.health.patient.uitls.MediaTypeViewListenter;

public class InstantMessagingModel implements MediaTypeViewListenter {

    public R.drawable d;

    public long sender_id;

    public long time;

    public String sender_name;

    public String content;

    public String send_photo;

    public String voice_time;

    public String date;

    public int is_me;

    public String enable;

    public String msg_type;

    public int type;

    public InstantMessagingModel() {

    }

    public InstantMessagingModel(JSONObject jo) {
        // The JSON keys differ from the field names. org.json's opt methods return 0 or an empty
        // string for a missing key instead of throwing.
        sender_id = jo.optLong("send_id");
        time = jo.optLong("time");
        sender_name = jo.optString("patient_name");
        content = jo.optString("message_content");
        voice_time = jo.optString("voice_time");
        date = jo.optString("create_time");
        is_me = jo.optInt("is_send");
        enable = jo.optString("enable");
        msg_type = jo.optString("message_type");
        calculate();
    }

    /**
     * is_me 1 gives types 3 to 5 and anything else gives 0 to 2. For example, is_me 1 with
     * msg_type "2" gives 4, and is_me 0 with "2" gives 1. A msg_type other than "1" to "3" leaves
     * type unchanged, which is 0 on a new object.
     */
    public void calculate() {
        if (1 == is_me) { // 自己发送的
            if ("1".equals(msg_type)) {
                type = 3;
            } else if ("2".equals(msg_type)) {
                type = 4;
            } else if ("3".equals(msg_type)) {
                type = 5;
            }
        } else {
            if ("1".equals(msg_type)) {
                type = 0;
            } else if ("2".equals(msg_type)) {
                type = 1;
            } else if ("3".equals(msg_type)) {
                type = 2;
            }
        }
    }

    public static InstantMessagingModel msg(String content) {
        InstantMessagingModel m = new InstantMessagingModel();
        m.content = content;
        // Type 3 is what calculate yields for is_me 1 with msg_type "1". is_me and msg_type
        // themselves stay unset here.
        m.type = 3;
        m.date = DateUtils.getNow();
        return m;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUr() {
        return content;
    }
}
