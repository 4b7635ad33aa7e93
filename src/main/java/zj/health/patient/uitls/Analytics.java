package zj.health.patient.uitls;

/**
 * Statistics hooks; both are no-ops.
 */
public final class Analytics {

	/**
	 * Nothing is recorded, so start and stop need no pairing.
	 */
	public  static void start() {
	}

	public  static void stop() {
	}

}
