package com.lanrelor.push.utils;

public final class ParseNumberUtils {

    private ParseNumberUtils() {
    }

    /**
     * The number in text, 0 when there is none.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
