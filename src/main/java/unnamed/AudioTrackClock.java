/*
 * Holds clock bookkeeping for an AudioTrack: a timestamp poller, the track's sample rate, frame
 * position counters and a small state code. setState maps that code to a polling interval in
 * microseconds. State 0 also resets the counters and stamps the current time. States 2 and 3 wait
 * 10 s, state 1 waits 10 ms, and any other code waits 0.5 s.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackClock {

    public final AudioTimestampPoller timestamps;
    public final ClockCallback callback;

    public final int sampleRate;
    public long lastUpdateUs;
    /**
     * Stored as a byte, while setState switches on the full int argument.
     */
    public byte state;

    public long framePosition;
    public long lastFramePosition;

    public long lastTimestampUs;

    public int sleepUs;

    public AudioTrackClock(AudioTrack track, ClockCallback callback) {
        this.timestamps = new AudioTimestampPoller(track);
        this.sampleRate = track.getSampleRate();
        this.callback = callback;
        // Starting in state 0 means the counters and timestamps are reset before first use.
        setState(0);
    }

    public final void setState(int state) {
        this.state = (byte) state;
        switch (state) {
            case 0:
                framePosition = 0L;
                lastFramePosition = -1L;
                lastTimestampUs = -9223372036854775807L;
                // nanoTime is monotonic; dividing by 1000 gives microseconds, the same unit as
                // sleepUs.
                lastUpdateUs = System.nanoTime() / 1000;
                sleepUs = 10000;
                break;
            case 1:
                sleepUs = 10000;
                break;
            case 2:
            case 3:
                sleepUs = 10000000;
                break;
            default:
                sleepUs = 500000;
                break;
        }
    }

}
