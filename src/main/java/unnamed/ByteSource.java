/*
 * Wraps either a duplicated ByteBuffer (kind 0) or a no-wrap Inflater (kind 1); close ends only
 * the Inflater, and read and position cast source to ByteBuffer, so they suit kind 0 only.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class ByteSource implements Closeable {

    // 0: source is a ByteBuffer, 1: source is an Inflater
    public final byte kind;
    public final Object source;

    public ByteSource() {
        kind = 1;
        source = new Inflater(true);
    }

    private void reset() {

    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                break;
            default:
                Inflater inflater = (Inflater) source;
                inflater.end();
                break;
        }
    }

    /**
     * Returns -1 only if the source is drained and buffer still has room, so a full buffer yields
     * 0; with 3 bytes left and 10 free it copies and returns 3.
     */
    public int read(ByteBuffer buffer) {
        ByteBuffer source = (ByteBuffer) this.source;
        if (source.remaining() == 0 && buffer.remaining() > 0) {
            return -1;
        }
        int read = Math.min(buffer.remaining(), source.remaining());
        byte[] bytes = new byte[read];
        source.get(bytes);
        buffer.put(bytes);
        return read;
    }

    public long position() {
        ByteBuffer source = (ByteBuffer) this.source;
        return source.position();
    }

    public ByteSource(ByteBuffer buffer) {
        kind = 0;
        source = buffer.duplicate();
    }
}
