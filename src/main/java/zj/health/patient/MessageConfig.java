/*
 * Remembers one message, as a type string plus a numeric id, in a private SharedPreferences file,
 * so later calls can check whether a given message matches it. Each store overwrites the previous
 * pair, and isSame compares both parts at once; the online variants fix the type to TYPE_ONLINE.
 */
package zj.health.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class MessageConfig {
    public static final String MESSAGE_CONFIG = "message_config";
    public static final String MESSAGE_TYPE = "message_type";
    public static final String MESSAGE_ID = "message_id";

    public static final String TYPE_ONLINE = "type_online";

    private static SharedPreferences getSharedPre(Context con) {
        if (con == null) {
            return null;
        }

        return con.getSharedPreferences(MESSAGE_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * A null context makes this do nothing.
     */
    public static void store(Context con, String type, long id) {
        SharedPreferences sp = getSharedPre(con);
        if (sp != null) {
            sp.edit().putString(MESSAGE_TYPE, type).putLong(MESSAGE_ID, id)
                    .commit();
        }
    }

    public static void storeOnline(Context con, long id) {
        store(con, TYPE_ONLINE, id);
    }

    /**
     * With nothing stored, mt is null and the id reads as 0, so the result is false for any
     * non-empty type; an empty type or null context is also false.
     */
    public static boolean isSame(Context con, String type, long id) {
        if (con == null || TextUtils.isEmpty(type)) {
            return false;
        }

        SharedPreferences sp = getSharedPre(con);
        if (sp != null) {
            String mt = sp.getString(MESSAGE_TYPE, null);
            long mid = sp.getLong(MESSAGE_ID, 0L);

            return type.equals(mt) && mid == id;
        }

        return false;
    }

    public static boolean isOnlineDialog(Context con, long id) {
        if (con == null) {
            return false;
        }

        return isSame(con, TYPE_ONLINE, id);
    }
}
