/*
 * Holds one input sample for a decoder: the payload in data, optional supplementalData, a
 * timestamp, flag bits and crypto info. ensureSpace grows data while keeping bytes already
 * written, allocating heap or direct buffers according to bufferMode. clear and flip reset or flip
 * both buffers together.
 */
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public final j4g cryptoInfo;
    public final byte bufferMode;
    public ByteBuffer data;
    public int flags;
    public pah outputFormat;
    public ByteBuffer supplementalData;
    public long timeUs;

    static {
        // Runs once when the class loads and passes the module name to u4b.a.
        u4b.a("media3.decoder");
    }

    public DecoderInputBuffer(int bufferMode) {
        this.cryptoInfo = new j4g();
        // bufferMode 1 gives heap buffers and 2 gives direct buffers; any other value makes every
        // allocation throw.
        this.bufferMode = (byte) bufferMode;
    }

    public void clear() {
        this.flags = 0;
        ByteBuffer dataBuffer = this.data;
        if(dataBuffer != null) {
            dataBuffer.clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if(supplementalBuffer != null) {
            supplementalBuffer.clear();
        }
    }

    /**
     * Makes room for requiredSpace more bytes after the current position. Example: capacity 100,
     * position 60 and requiredSpace 50 give 110, so a 110-byte buffer replaces the old one, the 60
     * written bytes are copied over, and the position stays at 60.
     */
    public final void ensureSpace(int requiredSpace) {
        ByteBuffer currentBuffer = this.data;
        if(currentBuffer == null) {
            this.data = this.createReplacementBuffer(requiredSpace);
            return;
        }
        int capacity = currentBuffer.capacity();
        int position = currentBuffer.position();
        int requiredCapacity = requiredSpace + position;
        if(capacity >= requiredCapacity) {
            this.data = currentBuffer;
            return;
        }
        ByteBuffer newBuffer = this.createReplacementBuffer(requiredCapacity);
        // The byte order is carried over before the copy.
        newBuffer.order(currentBuffer.order());
        if(position > 0) {
            currentBuffer.flip();
            newBuffer.put(currentBuffer);
        }
        this.data = newBuffer;
    }

    public final void flip() {
        ByteBuffer dataBuffer = this.data;
        if(dataBuffer != null) {
            dataBuffer.flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if(supplementalBuffer != null) {
            supplementalBuffer.flip();
        }
    }

    public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
        byte mode = this.bufferMode;
        if(mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if(mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer currentBuffer = this.data;
        int currentCapacity = currentBuffer == null ? 0 : currentBuffer.capacity();
        // The message reads "Buffer too small (current < required)", with current 0 when no buffer
        // exists yet.
        StringBuilder message = new StringBuilder(String.valueOf(currentCapacity).length() + 21 + String.valueOf(requiredCapacity).length() + 1);
        ComposerUtils.appendValues(message, "Buffer too small (", currentCapacity, " < ", requiredCapacity);
        message.append(")");
        throw new r4g(message.toString());
    }

    public final boolean hasFlag(int flag) {
        // True only when all bits of flag are set, not just one of them.
        return (this.flags & flag) == flag;
    }

    public final boolean isDecodeOnly() {
        // Tests the top bit, 0x80000000, of flags.
        return this.hasFlag(0x80000000);
    }

    public final boolean isKeyFrame() {
        return this.hasFlag(1);
    }
}
