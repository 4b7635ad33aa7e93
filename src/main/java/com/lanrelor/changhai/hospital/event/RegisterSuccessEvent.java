/*
 * Marker event with no data, where only its class carries meaning.
 */
package com.lanrelor.changhai.hospital.event;

public class RegisterSuccessEvent {
    public RegisterSuccessEvent() {
    }
}
