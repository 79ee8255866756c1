/*
 * An immutable triple of two long bounds and an inclusive flag, stored exactly as passed.
 */
package unnamed;

public final class LongInterval {
    public final long rangeStart;
    public final long rangeEnd;
    public final boolean inclusive;

    public LongInterval(long rangeStart, long rangeEnd, boolean inclusive) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.inclusive = inclusive;
    }
}
