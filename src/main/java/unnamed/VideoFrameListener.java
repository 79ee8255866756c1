/*
 * Frame callback and message handler told apart by an index byte, with DEFAULT as the index-0
 * instance. The frame callbacks do nothing, and handleMessage always ends in a
 * NullPointerException because it throws null.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoFrameListener implements FrameCallback, MessageHandler {

    public static final VideoFrameListener DEFAULT = new VideoFrameListener((byte) 0);

    public final byte index;

    public VideoFrameListener(byte index) {
        this.index = index;
    }
    
    private final void onFrameDrop(long presentationTimeUs, long estimatedTimeUs, FrameData frameData, MediaFormat mediaFormat) {
    }

    private final void onFrameSkip(long presentationTimeUs, long estimatedTimeUs, FrameData frameData, MediaFormat mediaFormat) {
    }
    
    @Override
    public final void onFrameRendered(long presentationTimeUs, long estimatedTimeUs, FrameData frameData, MediaFormat mediaFormat) {
        byte playerIndex = this.index;
    }

    @Override
    public void handleMessage(int what, Object obj) {
        throw null;
    }
}
