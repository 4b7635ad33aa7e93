package zj.health.patient.event;

/**
 * Posted when an item of a list is chosen: its id and name.
 */
public class DepartEvent {

    public final long id;

    public final String name;

    public DepartEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
