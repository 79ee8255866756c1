/*
 * Buffer operation whose effect depends on kind: kind 0 moves the buffer's position to its limit,
 * consuming every remaining byte, and any other kind leaves the buffer unchanged.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipRemainder extends BufferOperation {
    public final byte kind;

    public SkipRemainder(byte kind, String message) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final void apply(ByteBuffer byteBuffer) {
        switch (kind) {
            case 0:
                // Skip everything that is left in the buffer
                int initialBufferPosition = byteBuffer.position();
                // Position plus remaining equals the limit; for example, position 4 with 6
                // remaining moves to 10. The cast to Buffer calls the base position method rather
                // than the ByteBuffer override added in Java 9.
                int remainingInstructions = byteBuffer.remaining();
                ((Buffer) byteBuffer).position(initialBufferPosition + remainingInstructions);
                break;
            default:
                // Do nothing for other kinds
                break;
        }
    }

    private void handleBuffer(ByteBuffer byteBuffer) {}
}
