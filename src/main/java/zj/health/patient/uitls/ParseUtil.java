package zj.health.patient.uitls;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds models from JSON through their (JSONObject) constructor, or (JSONObject, Context).
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Appends one model per object of array to list (a new list when null) and returns it. A null
     * array adds nothing.
     */
    public static <T> ArrayList<T> parseList(ArrayList<T> list, JSONArray array, Class<T> cls) {
        return parseList(list, array, cls, null);
    }

    public static <T> ArrayList<T> parseList(ArrayList<T> list, JSONArray array, Class<T> cls, Context context) {
        if (list == null) {
            list = new ArrayList<T>();
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) {
                    list.add(create(obj, cls, context));
                }
            }
        }
        return list;
    }

    /**
     * Null for a null object.
     */
    public static <T> T parse(JSONObject obj, Class<T> cls) {
        return obj == null ? null : create(obj, cls, null);
    }

    private static <T> T create(JSONObject obj, Class<T> cls, Context context) {
        try {
            if (context != null) {
                Constructor<T> c = cls.getDeclaredConstructor(JSONObject.class, Context.class);
                c.setAccessible(true);
                return c.newInstance(obj, context);
            }
            Constructor<T> c = cls.getDeclaredConstructor(JSONObject.class);
            c.setAccessible(true);
            return c.newInstance(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can not build " + cls.getName() + " from JSON", e);
        }
    }
}
