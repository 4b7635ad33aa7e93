package zj.health.patient.event;

/**
 * Posted when a row of the drug classes is chosen: flag 1 opens the class below, otherwise the
 * drug's detail.
 */
public class MedicineEvent {

    public final int flag;

    public final long class_id;

    public final long relation_id;

    public final String name;

    public MedicineEvent(int flag, long class_id, long relation_id, String name) {
        this.flag = flag;
        this.class_id = class_id;
        this.relation_id = relation_id;
        this.name = name;
    }
}
