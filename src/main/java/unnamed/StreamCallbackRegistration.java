/*
 * Registers a stream-event callback on the holder's audio track as soon as it is constructed, with
 * events delivered through an executor backed by a new handler. unregister removes the callback,
 * then drops any messages still queued on that handler.
 */
package unnamed;

import android.os.Handler;

public final class StreamCallbackRegistration {
    public final StreamHolder stream;
    public final Handler handler;
    public final StreamEventCallback callback;

    public StreamCallbackRegistration(StreamHolder stream) {
        this.stream = stream;
        this.handler = AudioUtil.createHandler();

        this.callback = new StreamEventCallback(this);

        HandlerExecutor executor = new HandlerExecutor(handler, (byte) 7);
        stream.audioTrack.registerStreamEventCallback(executor, callback);
    }

    public final void unregister() {
        stream.audioTrack.unregisterStreamEventCallback(callback);
        handler.removeCallbacksAndMessages(null);
    }
}
