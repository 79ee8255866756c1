/*
 * Estimates a frame rate from nanosecond frame timestamps and reports changes to a FloatCallback.
 * addFrameTime feeds the current IntervalStats buffer. While that buffer is not ready, a second
 * buffer is refilled starting from the previous timestamp, and it is swapped in once it becomes
 * ready. notifyRateChanged runs at the end of each accepted frame: it turns the current buffer's
 * mean interval into a rate and applies hysteresis before calling the listener.
 */
package unnamed;

public final class FrameRateEstimator {
    public final FloatCallback listener;
    public IntervalStats currentBuffer;
    public IntervalStats nextBuffer;
    public boolean switching;
    public float rate;
    public float reportedRate;
    public int stableFrameCount;
    public long lastFrameTime;
    public long frameCount;

    public FrameRateEstimator(FloatCallback callback) {
        listener = callback;
        currentBuffer = new IntervalStats();
        nextBuffer = new IntervalStats();
        // unset timestamp
        lastFrameTime = -9223372036854775807L;
        rate = -1.0f;
        reportedRate = -1.0f;
    }

    public final void addFrameTime(long frameTimeNs) {
        // A repeat of the previous timestamp is ignored entirely: no count, no buffer update and
        // no notification.
        if (frameTimeNs == lastFrameTime) {
            return;
        }

        frameCount++;
        currentBuffer.addTimestamp(frameTimeNs);

        if (currentBuffer.isReady()) {
            switching = false;
        } else {
            // Seeding the candidate needs a previous frame, so the first frame, with lastFrameTime
            // still unset, never starts a switch.
            if (lastFrameTime != -9223372036854775807L) {
                if (switching) {
                    long count = nextBuffer.count;
                    // outlierFlags is read as a 15-slot ring, and (count - 1) % 15 is the newest
                    // sample's slot; for example, count 17 reads slot 1. If that slot is flagged,
                    // the candidate restarts from the previous frame.
                    boolean isSwitchOutlier = count != 0 && nextBuffer.outlierFlags[(int)((count - 1) % 15L)];
                    if (isSwitchOutlier) {
                        nextBuffer.reset();
                        nextBuffer.addTimestamp(lastFrameTime);
                    }
                } else {
                    nextBuffer.reset();
                    nextBuffer.addTimestamp(lastFrameTime);
                }
                switching = true;
                nextBuffer.addTimestamp(frameTimeNs);
            }
        }

        // The buffers are swapped, not copied; the old current buffer becomes the next candidate
        // and is reset before it is reused.
        if (switching && nextBuffer.isReady()) {
            IntervalStats temp = currentBuffer;
            currentBuffer = nextBuffer;
            nextBuffer = temp;
            switching = false;
        }

        lastFrameTime = frameTimeNs;
        // Counts consecutive frames whose current buffer is not ready. It drops to 0 on any ready
        // frame and lets -1 be reported after 30 frames.
        stableFrameCount = currentBuffer.isReady() ? 0 : stableFrameCount + 1;
        notifyRateChanged();
    }

    public final long getAverageFrameTime() {
        // Returns the mean interval in ns, 0 with no samples, or the unset sentinel
        // (Long.MIN_VALUE + 1) when the buffer is not ready.
        return currentBuffer.isReady() ? currentBuffer.sampleCount != 0 ? currentBuffer.sumIntervals / currentBuffer.sampleCount : 0 : -9223372036854775807L;
    }

    public final void notifyRateChanged() {
        float newRate;
        if (currentBuffer.isReady()) {
            long avg = currentBuffer.sampleCount != 0 ? currentBuffer.sumIntervals / currentBuffer.sampleCount : 0;
            // Divides 1e9 ns per second by the mean interval; for example, 16,666,667 ns gives
            // about 60.0.
            newRate = (float)(1e9 / avg);
        } else {
            newRate = rate;
        }

        if (newRate == reportedRate) {
            return;
        }

        boolean shouldReport;
        // Handles moves to or from -1: a real rate is reported at once, while a fall back to -1
        // waits for 30 frames without a ready buffer.
        if (newRate == -1.0f || reportedRate == -1.0f) {
            shouldReport = newRate != -1.0f || stableFrameCount >= 30;
        } else {
            // The threshold tightens to 0.1 once the summed intervals reach 5 s, and is 1.0
            // otherwise; for example, a move from 60.0 to 59.5 is reported only with at least 5 s
            // of data.
            float threshold = (currentBuffer.isReady() && currentBuffer.sumIntervals >= 5000000000L) ? 0.1f : 1.0f;
            shouldReport = Math.abs(newRate - reportedRate) >= threshold;
        }

        if (shouldReport) {
            reportedRate = newRate;
            listener.onValueChanged(newRate);
        }
    }
}
