/*
 * Event carrying a scheduling entry. The constructor leaves the field null, so the sender must
 * assign it.
 */
package com.lanrelor.changhai.hospital.event;

import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;

public class RegisterEvent {
    public ListItemRegisterScheduling scheduling;
    public RegisterEvent() {
    }
}
