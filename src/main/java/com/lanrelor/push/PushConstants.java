package com.lanrelor.push;

/**
 * Build switches of the push client: TEST replaces the configured host by the test host, DEBUG
 * turns logging on.
 */
public final class PushConstants {

    public static final boolean TEST = false;

    public static final boolean DEBUG = false;

    private PushConstants() {
    }
}
