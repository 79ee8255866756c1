/*
 * Holds a mutable start and end time; the no-argument constructor sets both to
 * -9223372036854775807, and the constructor taking only an int leaves both at 0.
 */
package unnamed;

public final class TimestampPair {

    public long startTime;

    public long endTime;

    public TimestampPair() {
        startTime = -9223372036854775807L;
        endTime = -9223372036854775807L;
    }

    public TimestampPair(int x) {
    }

    public TimestampPair(int x, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimestampPair(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
