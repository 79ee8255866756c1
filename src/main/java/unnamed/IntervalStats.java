/*
 * Tracks how evenly a stream of timestamps is spaced. The first two timestamps fix a reference
 * interval, and each later gap is compared with that interval. A ring of 15 flags marks the recent
 * slots that held outliers. isReady is true only after more than 15 timestamps with no slot
 * flagged.
 */
package unnamed;

import java.util.Arrays;

public final class IntervalStats {
    public long count;
    public final boolean[] outlierFlags;
    public int outlierCount;
    public long firstTimestamp;
    public long lastTimestamp;
    public long sampleCount;
    public long interval;
    public long sumIntervals;

    public IntervalStats() {
        this.outlierFlags = new boolean[15];
    }

    public final void addTimestamp(long timestamp) {
        long count = this.count;
        if(count == 0) {
            this.firstTimestamp = timestamp;
        }
        else if(count == 1) {
            this.interval = timestamp - this.firstTimestamp;
            this.sumIntervals = this.interval;
            this.sampleCount = 1;
        }
        else {
            long elapsed = timestamp - this.lastTimestamp;
            long deviation = elapsed - this.interval;
            long absDeviation = Math.abs(deviation);
            // Example: with a reference interval of 16000000, a gap of 17500000 deviates by
            // 1500000, which is above 1000000, so slot count % 15 is flagged; a later in-range gap
            // on the same slot clears it.
            int slot = (int)(count % 15);
            // A deviation above 1000000 from the first interval marks the slot as an outlier
            if(absDeviation <= 1000000) {
                ++this.sampleCount;
                this.sumIntervals += elapsed;
                if(this.outlierFlags[slot]) {
                    this.outlierFlags[slot] = false;
                    --this.outlierCount;
                }
            }
            else if(!this.outlierFlags[slot]) {
                this.outlierFlags[slot] = true;
                ++this.outlierCount;
            }
        }

        ++this.count;
        this.lastTimestamp = timestamp;
    }

    public final boolean isReady() {
        return this.count > 15 && this.outlierCount == 0;
    }

    /**
     * firstTimestamp, lastTimestamp and interval are left as they are; count is back to 0, so the
     * next two addTimestamp calls overwrite them.
     */
    public final void reset() {
        this.count = 0;
        this.sampleCount = 0;
        this.sumIntervals = 0;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
