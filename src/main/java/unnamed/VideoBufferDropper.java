/*
 * Drops one decoded buffer by index on the codec inside a trace section named dropVideoBuffer,
 * then has the renderer update its dropped-buffer counters.
 */
package unnamed;

import android.os.Trace;

/** Drops a decoded video buffer. */
public final class VideoBufferDropper {
    public final CodecAdapter codec;
    public final int bufferIndex;
    public final VideoOutputRenderer renderer;

    public VideoBufferDropper(VideoOutputRenderer renderer, CodecAdapter codec, int bufferIndex, long renderTimeNs) {
        this.renderer = renderer;
        this.codec = codec;
        this.bufferIndex = bufferIndex;
    }

    public final void dropVideoBuffer() {
        Trace.beginSection("dropVideoBuffer");
        this.codec.dropBuffer(this.bufferIndex);
        Trace.endSection();
        // This runs after the trace section closes, with arguments 0 and 1.
        this.renderer.updateDroppedBufferCounters(0, 1);
    }
}
