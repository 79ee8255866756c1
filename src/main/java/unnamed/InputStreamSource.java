/*
 * Reads from a wrapped InputStream into Buffer2 segments. Each call checks the TimeoutPolicy first
 * and copies at most one segment's free space; close closes the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {

    public final InputStream input;

    public final TimeoutPolicy timeoutRef;

    public InputStreamSource(InputStream input, TimeoutPolicy timeout) {
        this.input = input;
        this.timeoutRef = timeout;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long read(Buffer2 byteArrayOutputStream, long value) {
        try {
            // A zero count returns 0 without touching the stream or the timeout.
            if (value == 0L) {
                return 0L;
            }
            if (value >= 0L) {
                try {
                    this.timeoutRef.throwIfReached();
                    BufferSegment segment = byteArrayOutputStream.writableSegment(1);
                    // Copies no more than the segment's free space: with a limit of 8000 and a
                    // request of 1000, at most 192 bytes are read.
                    int maxToCopy = (int) Math.min(value, 8192 - segment.limit);
                    int i = this.input.read(segment.data, segment.limit, maxToCopy);
                    if (i == -1) {
                        // At end of stream, an empty segment (pos equals limit) is popped, its
                        // result stored as the buffer head, and recycled; -1 is returned in either
                        // case.
                        if (segment.pos == segment.limit) {
                            byteArrayOutputStream.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                        }
                        return -1L;
                    }
                    // The segment limit and the buffer size both grow by the number of bytes
                    // actually read.
                    segment.limit += i;
                    byteArrayOutputStream.size += (long) i;
                    return (long) i;
                } catch (AssertionError e) {
                    // Only AssertionErrors recognised by AssertionChecks become IOException; any
                    // other AssertionError propagates unchanged.
                    if (AssertionChecks.isAndroidAssertion(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            // A negative count fails with the count in the message; return 0 is reached only if
            // Failures.fail returns.
            Failures.fail(Texts.withPrefix(value, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // IOException from the stream leaves unchanged here, even though read declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.timeoutRef;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
