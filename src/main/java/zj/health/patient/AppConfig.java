package zj.health.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * The user's settings (account, remembered password, auto login, pay type, personal info), kept
 * in the shared preferences "app_config". get returns null for a key never set.
 */
public final class AppConfig {

    public static final boolean DEBUG = false;

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/changhai";

    /** Pictures made for upload. */
    public static final String IMAGE_DIR = ROOT + "/image";

    /** Pictures sent in chats. */
    public static final String UPDATE_DIR = ROOT + "/upload";

    /** Recorded voice notes. */
    public static final String RECODE_DIR = ROOT + "/record";

    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
