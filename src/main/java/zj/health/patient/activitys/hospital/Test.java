/*
 * Declares an empty class with no fields or methods.
 */
package zj.health.patient.activitys.hospital;

public class Test {
}
