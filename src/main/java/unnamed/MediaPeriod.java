/*
 * Contract for a loadable media period: prepare it with a callback and start position, then query
 * track groups, select tracks, read discontinuities, discard buffered data and seek.
 */
package unnamed;

public interface MediaPeriod extends SequenceLoader {
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    long readDiscontinuity();

    long selectTracks(long positionUs, TrackSelector trackSelector);

    void discardBuffer(long positionUs);

    long seekToUs(long positionUs);
}
