/*
 * Immutable holder pairing a SpanPayload with start and end times in milliseconds; nothing checks
 * that start precedes end.
 */
package unnamed;

public final class TimedSpan {

    public final SpanPayload value;
    public final long startMillis;
    public final long endMillis;

    public TimedSpan(SpanPayload value, long startMillis, long endMillis) {
        this.value = value;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
