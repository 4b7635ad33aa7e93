package zj.health.patient.event;

/**
 * Posted when an option is checked or unchecked.
 */
public class CheckEvent {

    public final long id;

    public final boolean isCheck;

    public CheckEvent(long id, boolean isCheck) {
        this.id = id;
        this.isCheck = isCheck;
    }
}
