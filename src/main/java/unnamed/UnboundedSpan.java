/*
 * A FixedSpan with constant answers: end position -1, average rate -2147483647, and 0 from valueAt
 * for every width.
 */
package unnamed;

public final class UnboundedSpan extends FixedSpan implements SpanLookup {
    @Override
    public final long getEndPosition() {
        return -1L;
    }

    @Override
    public final int getAverageRate() {
        return -2147483647;
    }

    @Override
    public final long valueAt(long width) {
        return 0L;
    }

    public UnboundedSpan(long first, long second) {
        super(first, second);
    }
}
