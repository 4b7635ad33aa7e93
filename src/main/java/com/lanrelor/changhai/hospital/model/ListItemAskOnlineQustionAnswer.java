/*
 * Represents one message in a consultation chat, where the inherited type field selects how it is
 * shown. The JSON constructor copies the message fields and works out type from is_ask and the
 * message type. questions instead builds the opening entries of a thread from the question object:
 * one text entry, then one image entry for each of pic1, pic2 and pic3 that is present. Entries
 * built by questions set only content or file_address, plus create_time.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.model.TypeModel;

public class ListItemAskOnlineQustionAnswer extends TypeModel implements Serializable {
    private static final long serialVersionUID = 108227680047274665L;

    public int id;
    public int fid;
    public String create_time;
    public String is_ask;
    public String file_address;
    public String content;
    public int time;
    public String Msgtype;

    public ListItemAskOnlineQustionAnswer(JSONObject json) {

        this.id = json.optInt("id");
        this.fid = json.optInt("fid");
        this.create_time = json.optString("create_time");
        this.is_ask = json.optString("is_ask");
        this.file_address = json.optString("file_address");
        this.content = json.optString("content");
        this.time = json.optInt("time");
        this.Msgtype = json.optString("type");

        getType(is_ask, Msgtype);
    }

    /**
     * Maps the pair to a type code: is_ask "2" gives 0, 1 or 6 for message type "00", "01" or
     * anything else, and is_ask "1" gives 2, 3 or 7 in the same way. For example, is_ask "1" with
     * type "01" sets 3. Any other is_ask leaves type unassigned here.
     */
    private void getType(String isAsk, String Msgtype) {
        if ("2".equals(isAsk)) {
            if ("00".equals(Msgtype)) {
                type = 0;
            } else if ("01".equals(Msgtype)) {
                type = 1;
            } else {
                type = 6;
            }
        } else if ("1".equals(isAsk)) {
            if ("00".equals(Msgtype)) {
                type = 2;
            } else if ("01".equals(Msgtype)) {
                type = 3;
            } else {
                type = 7;
            }
        }
    }

    /**
     * questions uses this to create entries whose fields it then sets directly.
     */
    public ListItemAskOnlineQustionAnswer() {
    }

    public static ArrayList<ListItemAskOnlineQustionAnswer> questions(JSONObject data) {
        // A null question object gives null, not an empty list.
        if (data == null) {
            return null;
        }
        ArrayList<ListItemAskOnlineQustionAnswer> items = new ArrayList<ListItemAskOnlineQustionAnswer>();
        ListItemAskOnlineQustionAnswer item = new ListItemAskOnlineQustionAnswer();
        item.content = data.optString("question");
        item.create_time = data.optString("create_time");
        // The question text gets type 0 and each picture below gets type 1, the same codes getType
        // gives to is_ask "2" entries.
        item.type = 0;
        items.add(item);

        // has checks only that the key is present, so a pic key with an empty value still adds an
        // image entry.
        if (data.has("pic1")) {
            ListItemAskOnlineQustionAnswer itemp = new ListItemAskOnlineQustionAnswer();
            itemp.file_address = data.optString("pic1");
            itemp.create_time = data.optString("create_time");
            itemp.type = 1;
            items.add(itemp);
        }
        if (data.has("pic2")) {
            ListItemAskOnlineQustionAnswer itemp = new ListItemAskOnlineQustionAnswer();
            itemp.file_address = data.optString("pic2");
            itemp.create_time = data.optString("create_time");
            itemp.type = 1;
            items.add(itemp);
        }
        if (data.has("pic3")) {
            ListItemAskOnlineQustionAnswer itemp = new ListItemAskOnlineQustionAnswer();
            itemp.file_address = data.optString("pic3");
            itemp.create_time = data.optString("create_time");
            itemp.type = 1;
            items.add(itemp);
        }
        return items;
    }

}
