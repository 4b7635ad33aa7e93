/*
 * Event pairing an int type with a message; the fields default to 0 and null.
 */
package com.lanrelor.changhai.hospital.event;

public class SuccessEvent {
    public int type;
    public String message;
}
