package zj.health.patient.event;

/**
 * Posted when a level of the drug classes is left by Back.
 */
public class MedicineDetachEvent {
}
