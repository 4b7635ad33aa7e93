package zj.health.patient.event;

/**
 * Posted to move to the question at position (1-based) of count questions.
 */
public class PositionEvent {

    public final int position;

    public final int count;

    public PositionEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
