package zj.health.patient.event;

/**
 * Posted when an item of a list is chosen: its id and name.
 */
public class BodyEvent {

    public final long id;

    public final String name;

    public BodyEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
