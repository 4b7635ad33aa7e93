/*
 * Carries a numeric code along with the message, so a catcher can tell a connection failure from a
 * read/write failure without parsing text. The two factories fix the code to CONNECTION or
 * READ_WRITE.
 */
package com.lanrelor.push.exception;

/**
 * A push connection failure (code 2, retried after a pause) or a read/write failure (code 1).
 */
public class PushException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int READ_WRITE = 1;

    public static final int CONNECTION = 2;

    /**
     * Final and set only in the constructor, so a thrown exception keeps its code.
     */
    private final int code;

    /**
     * Accepts any int, not only the two constants.
     */
    public PushException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static PushException conntectionException(String message) {
        return new PushException(CONNECTION, message);
    }

    public static PushException read_writeException(String message) {
        return new PushException(READ_WRITE, message);
    }

    public int getCode() {
        return code;
    }
}
