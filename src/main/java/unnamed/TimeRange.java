/*
 * Holds a clock with fixed start and end times. lastTimestamp is the only mutable field, and it
 * starts at zero.
 */
package unnamed;

public final class TimeRange {
    public final TimeSource clock;
    public final long endTime;
    public long lastTimestamp;
    public final long startTime;

    public TimeRange(TimeSource clock, long startTime, long endTime) {
        this.clock = clock;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
