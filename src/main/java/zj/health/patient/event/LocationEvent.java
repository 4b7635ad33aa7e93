package zj.health.patient.event;

/**
 * Posted when a place is chosen to centre the map on.
 */
public class LocationEvent {

    public final double latitude;

    public final double longitude;

    public LocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
