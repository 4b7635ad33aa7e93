/*
 * Carries a push message's type string as a plain event object.
 */
package com.lanrelor.changhai.hospital.event;

public class PushMessageEvent {
    public String type;

    public PushMessageEvent(String type) {
        this.type = type;
    }
}
