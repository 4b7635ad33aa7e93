package zj.health.patient;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app; events are posted on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
