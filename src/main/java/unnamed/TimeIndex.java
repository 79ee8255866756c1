/*
 * Table of media samples held as parallel arrays of file offsets, sizes, timestamps in
 * microseconds and flags, all indexed by sample number. The constructor checks that these four
 * arrays share one length and marks the last sample's flags. indexOfFloor and indexOfCeiling map a
 * time to a sample index. They search the timestamps directly when sorted is true, and otherwise
 * search through order, which must list sample indexes in ascending time.
 */
package unnamed;

import java.util.Arrays;

public final class TimeIndex {
    public final int[] flags;
    public final int maxSize;
    public final int[] order;
    public final boolean sorted;
    public final SampleTrack source;
    public final long durationUs;
    public final long[] offsets;
    public final long[] timesUs;
    public final int count;
    public final int[] sizes;

    public TimeIndex(SampleTrack source, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, int[] order, boolean sorted, long durationUs, int count) {
        int length = sizes.length;
        int length2 = timesUs.length;
        // Only sizes, offsets and flags are checked against timesUs; order and count are taken as
        // given.
        Assertions2.checkArgument(length == length2);
        Assertions2.checkArgument(offsets.length == length2);
        int length3 = flags.length;
        Assertions2.checkArgument(length3 == length2);
        this.source = source;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.order = order;
        this.sorted = sorted;
        this.durationUs = durationUs;
        this.count = count;
        if (length3 > 0) {
            // flag the final entry
            int last = length3 - 1;
            // The caller's flags array is changed in place, setting bit 29 on the last element. An
            // empty table is left untouched.
            flags[last] = flags[last] | 536870912;
        }
    }

    /**
     * Returns the index of the sample at or just before timeUs, or -1 when the table is empty or
     * every sample is later. With order-sorted times 10, 20, 20, 30, a query for 20 lands on the
     * second 20, steps back to the first and returns its index. A query for 25 returns the index
     * of the second 20, and 5 returns -1.
     */
    public final int indexOfFloor(long timeUs) {
        long[] timesUs = this.timesUs;
        if (timesUs.length > 0) {
            if (this.sorted) {
                return AudioUtil.binarySearchFloor(timesUs, timeUs, false);
            }
            int[] order = this.order;
            int high = order.length - 1;
            int low = 0;
            int found = -1;
            while (low <= high) {
                int mid = (high - low) / 2 + low;
                // found keeps the last position whose time is not after timeUs, so the loop ends
                // on the rightmost such position.
                if (timesUs[order[mid]] <= timeUs) {
                    low = mid + 1;
                    found = mid;
                } else {
                    high = mid - 1;
                }
            }
            if (found != -1) {
                long foundTime = timesUs[order[found]];
                if (foundTime == timeUs) {
                    // step back to the first entry with the same time
                    while (found > 0 && timesUs[order[found - 1]] == foundTime) {
                        found--;
                    }
                }
                return order[found];
            }
        }
        return -1;
    }

    /**
     * Returns the index of the sample at or just after timeUs, or -1 when the table is empty or
     * every sample is earlier. Among equal times it returns the last one, whereas indexOfFloor
     * returns the first.
     */
    public final int indexOfCeiling(long timeUs) {
        long[] timesUs = this.timesUs;
        if (timesUs.length > 0) {
            if (this.sorted) {
                String deviceInfo = AudioUtil.DEVICE_INFO;
                // Arrays.binarySearch needs timesUs in ascending order, so sorted must only be
                // true for such arrays. With times 10, 20, 20, 30, a query for 15 gets -2, whose
                // complement 1 is the answer. A query for 40 gets -5, whose complement 4 equals
                // the length, so -1 comes back.
                int binarySearch = Arrays.binarySearch(timesUs, timeUs);
                if (binarySearch < 0) {
                    binarySearch = ~binarySearch;
                    return binarySearch < timesUs.length ? binarySearch : -1;
                }
                while (true) {
                    int next = binarySearch + 1;
                    if (next < timesUs.length && timesUs[next] == timeUs) {
                        binarySearch = next;
                    } else {
                        return binarySearch;
                    }
                }
            }
            int[] order = this.order;
            int high = order.length - 1;
            int low = 0;
            int found = -1;
            while (low <= high) {
                int mid = (high - low) / 2 + low;
                // found keeps the leftmost position whose time is not before timeUs.
                if (timesUs[order[mid]] >= timeUs) {
                    high = mid - 1;
                    found = mid;
                } else {
                    low = mid + 1;
                }
            }
            if (found != -1) {
                long foundTime = timesUs[order[found]];
                if (foundTime == timeUs) {
                    // step forward to the last entry with the same time
                    while (found < order.length - 1 && timesUs[order[found + 1]] == foundTime) {
                        found++;
                    }
                }
                return order[found];
            }
        }
        return -1;
    }
}
