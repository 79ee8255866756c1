/*
 * Base listener whose frame callback does nothing and whose refusal helper closes the given stream
 * with the REFUSED_STREAM error code.
 */
package unnamed;

public abstract class StreamListener2 {
    // No-op by default.
    public void onFrame(Frame frame, Headers headers) {
    }

    public void refuseStream(StreamHandle streamHandle) {
        streamHandle.close(StreamErrorCode.REFUSED_STREAM, null);
    }

    /**
     * One shared handler instance, created when the class loads.
     */
    public static final DefaultStreamHandler DEFAULT_HANDLER = new DefaultStreamHandler();
}
