/*
 * Maps between two parallel sorted arrays by linear interpolation, giving an index that can always
 * seek. Each lookup finds the floor entry by binary search and blends toward the next entry. The
 * constructor fixes the duration, taking it from the last positions entry when none is passed.
 * Seek requests are clamped to that duration before the lookup.
 */
package unnamed;

import android.util.Pair;

public final class ChunkSeekMap implements SeekIndex {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkSeekMap(final long n, final long[] timesUs, final long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        long u;
        // The argument Long.MIN_VALUE + 1 means no duration was passed, so the last positions
        // entry is converted from milliseconds instead.
        if (n == -9223372036854775807L) {
            u = AudioUtil.msToUs(positions[positions.length - 1]);
        }
        else {
            u = n;
        }
        this.durationUs = u;
    }

    /**
     * Finds the last index s whose array value is at most n, then interpolates array2 between s
     * and s+1. For example, array {0,100}, array2 {0,1000} and n 50 give a fraction of 0.5 and
     * return (50, 500).
     */
    public static Pair interpolate(final long n, final long[] array, final long[] array2) {
        final int s = AudioUtil.binarySearchFloor(array, n, true);
        final long n2 = array[s];
        final long n3 = array2[s];
        final int index = s + 1;
        // Past the final point there is no neighbour, so the floor pair itself is returned instead
        // of n.
        if (index == array.length) {
            return Pair.create((Object)n2, (Object)n3);
        }
        final long n4 = array[index];
        final long n5 = array2[index];
        double n6;
        // Equal neighbouring keys would divide by zero, so the fraction is pinned to 0 and
        // array2[s] is used.
        if (n4 == n2) {
            n6 = 0.0;
        }
        else {
            n6 = (n - (double)n2) / (n4 - n2);
        }
        return Pair.create((Object)n, (Object)((long)(n6 * (n5 - n3)) + n3));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getSentinelIndex() {
        return -2147483647;
    }

    @Override
    public final long getRequestedDuration() {
        return -1L;
    }

    @Override
    public final long getTimeUsAt(final long n) {
        // Looks n up in timesUs and converts the interpolated positions value from milliseconds to
        // microseconds.
        return AudioUtil.msToUs((long) interpolate(n, this.timesUs, this.positions).second);
    }

    @Override
    public final SeekPointPair getSeekPoints(final long n) {
        final String label = AudioUtil.label;
        // Clamps to 0..durationUs and converts to milliseconds before searching positions, so
        // out-of-range requests land on the ends.
        final Pair interpolate = interpolate(AudioUtil.usToMs(Math.max(0L, Math.min(n, this.durationUs))), this.positions, this.timesUs);
        final long u = AudioUtil.msToUs((long) interpolate.first);
        final long longValue = (long)interpolate.second;
        // The one interpolated point serves as both seek points of the pair.
        final SeekPosition seekPosition = new SeekPosition(u, longValue);
        return new SeekPointPair(seekPosition, seekPosition);
    }
}
