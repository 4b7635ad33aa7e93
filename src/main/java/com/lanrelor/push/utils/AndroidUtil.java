package com.lanrelor.push.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * The device's Android id, or a random id when the device has none.
     */
    public static String getUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }
}
