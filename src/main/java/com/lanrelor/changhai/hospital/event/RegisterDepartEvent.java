/*
 * Holds a department's name and code together as one event value, both set at construction.
 */
package com.lanrelor.changhai.hospital.event;

public class RegisterDepartEvent {
    public String dept_name;
    public String dept_code;

    public RegisterDepartEvent(String dept_name, String dept_code) {
        this.dept_name = dept_name;
        this.dept_code = dept_code;
    }
}
