/*
 * Immutable pair of int bounds with value equality. The constructor reports through z04.a when
 * start is negative or end is below start.
 */
package unnamed;

public final class Interval
{
    public final int start;
    public final int end;
    
    public Interval(final int start, final int end) {
        this.start = start;
        this.end = end;
        // (2, 2) passes as an empty interval, while (-1, 0) and (3, 1) are each reported.
        boolean b;
        if (start >= 0) {
            b = true;
        }
        else {
            b = false;
        }
        if (!b) {
            z04.a("negative start index");
        }
        boolean b2;
        if (end >= start) {
            b2 = true;
        }
        else {
            b2 = false;
        }
        if (!b2) {
            z04.a("end index greater than start");
        }
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        final Interval interval = (Interval)obj;
        return this.start == interval.start && this.end == interval.end;
    }
    
    @Override
    public final int hashCode() {
        // Equals 31 * start + end, consistent with equals on both fields; (2, 5) hashes to 67.
        return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringBuilders.appendAndBuild(sb, this.end, ')');
    }
}
