/*
 * Indexes a media stream as parallel per-chunk arrays of byte size, byte offset, start time and
 * duration, and answers seek queries from them. The constructor keeps the arrays as given, counts
 * chunks by sizes.length and derives the total duration from the last chunk. getSeekPoints
 * binary-searches the start times for the chunk at or before a target time and, when useful, adds
 * the next one. The index always reports itself as seekable.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements ChunkSeekMap {
    public final int chunkCount;
    public final long[] durationsUs;
    public final int[] sizes;
    public final long[] timesUs;
    public final long totalDurationUs;
    public final long[] offsets;

    /**
     * All four arrays are read with the same chunk index, so each must hold at least sizes.length
     * entries in chunk order.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.chunkCount = length;
        // Total duration is the last chunk's start plus its length: times [0, 1000, 2000] with
        // durations [1000, 1000, 500] give 2500, and no chunks give 0.
        if (length > 0) {
            int i = length - 1;
            this.totalDurationUs = durationsUs[i] + timesUs[i];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        int index = AudioUtil.binarySearchFloor(this.timesUs, timeUs, true);
        long seekTimeUs = this.timesUs[index];
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, this.offsets[index]);
        // An exact hit or the last chunk yields one point twice; for timeUs 1500 with starts [0,
        // 1000, 2000] the floor is 1000, so the pair becomes (1000, 2000).
        if (seekTimeUs >= timeUs || index == this.chunkCount - 1) {
            return new SeekPointPair(seekPoint, seekPoint);
        }
        int i = index + 1;
        return new SeekPointPair(seekPoint, new SeekPoint(this.timesUs[i], this.offsets[i]));
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.sizes);
        String arrays2 = Arrays.toString(this.offsets);
        String arrays3 = Arrays.toString(this.timesUs);
        String arrays4 = Arrays.toString(this.durationsUs);
        int i = this.chunkCount;
        // The constants match the literal lengths: "ChunkIndex(length=" plus ", sizes=" is 26, ",
        // offsets=" is 10, ", timeUs=" is 9 and ", durationsUs=" is 14, and the extra 1 covers the
        // closing parenthesis.
        int capacity = String.valueOf(i).length() + 26 + String.valueOf(arrays).length() + 10 + String.valueOf(arrays2).length() + 9 + String.valueOf(arrays3).length() + 14 + String.valueOf(arrays4).length();
        StringBuilder s = new StringBuilder(capacity + 1);
        s.append("ChunkIndex(length=");
        s.append(i);
        s.append(", sizes=");
        s.append(arrays);
        ComposeSetter.appendPairs(s, ", offsets=", arrays2, ", timeUs=", arrays3);
        return StringBuilders.appendTail(s, ", durationsUs=", arrays4, ")");
    }
}
