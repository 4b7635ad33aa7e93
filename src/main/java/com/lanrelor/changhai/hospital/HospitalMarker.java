/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanrelor.changhai.hospital;

public class HospitalMarker {
}
