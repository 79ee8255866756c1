/*
 * Wraps a SampleStream and shifts its timeline by offsetUs. Sample times read out get the offset
 * added, and skip positions have it subtracted; the other calls pass straight through.
 */
package unnamed;

public final class TimeOffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public TimeOffsetSampleStream(SampleStream sampleStream, long timeOffsetUs) {
        this.delegate = sampleStream;
        this.offsetUs = timeOffsetUs;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void maybeThrowError() {
        delegate.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        int result = delegate.readData(formatHolder, decoderInputBuffer, readFlags);
        // Only a result of -4 shifts the buffer time; every other result passes through untouched.
        if (result == -4) {
            decoderInputBuffer.timeUs += offsetUs;
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        // Example: with an offset of 1000000, a skip to 3000000 asks the delegate to skip to
        // 2000000.
        return delegate.skipData(positionUs - offsetUs);
    }
}
