/*
 * Seek lookup over per-track arrays of times and values, held in two SparseArrays keyed by track
 * id. lookup picks the arrays for trackId, falling back to the first entry of each map. It returns
 * one position as both ends of the SeekPair.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackSeekMap implements SeekLookup {

    public final SparseArray timesByTrack;
    public final SparseArray valuesByTrack;
    public final long durationUs;
    public final long lastValue;
    public final int trackId;

    public TrackSeekMap(SparseArray timesByTrack, SparseArray valuesByTrack, long durationUs, long lastValue, int trackId) {
        this.timesByTrack = timesByTrack;
        this.valuesByTrack = valuesByTrack;
        this.durationUs = durationUs;
        this.lastValue = lastValue;
        this.trackId = trackId;
    }

    @Override
    public final SeekPair lookup(long timeUs) {
        SparseArray timesMap = this.timesByTrack;
        int trackId = this.trackId;
        long[] times = (long[]) timesMap.get(trackId);
        SparseArray valuesMap = this.valuesByTrack;
        long[] values = (long[]) valuesMap.get(trackId);
        if (times == null || values == null) {
            times = (long[]) timesMap.get(trackId);
            values = (long[]) valuesMap.get(trackId);
            // If either array is missing for trackId, the first stored entry of each map is used
            // instead.
            if (times == null || values == null) {
                times = (long[]) timesMap.valueAt(0);
                values = (long[]) valuesMap.valueAt(0);
            }
        }
        // With no times, or a time before the first entry, the position is time 0 with lastValue.
        if (times.length == 0 || timeUs < times[0]) {
            SeekPosition lowerBound = new SeekPosition(0L, this.lastValue);
            return new SeekPair(lowerBound, lowerBound);
        }
        // The index from binarySearchFloor picks the matching time and value, and they are used as
        // both ends of the result.
        int index = AudioUtil.binarySearchFloor(times, timeUs, true);
        SeekPosition lowerBound = new SeekPosition(times[index], values[index]);
        return new SeekPair(lowerBound, lowerBound);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
