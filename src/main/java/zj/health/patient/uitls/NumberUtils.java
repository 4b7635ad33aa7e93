package zj.health.patient.uitls;

/**
 * Numbers read from texts; a text that is no number gives 0.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static double d(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int i(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
