/*
 * Extends AbstractWriter so that each int32, message or bytes write first moves the shared
 * ByteWriter's position forward by one and then hands the same arguments to the superclass. The
 * position then grows by one per such call, in the order of the calls; the CodedOutput is given to
 * the superclass, and the ByteWriter is kept only for this counting.
 */
package unnamed;

import java.io.IOException;

public final class CountingWriter extends AbstractWriter {
    final ByteWriter writer;

    public CountingWriter(ByteWriter byteWriter, CodedOutput codedOutput) {
        super(codedOutput);
        this.writer = byteWriter;
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        // The bump happens before delegating, so the count already includes a write that throws an
        // IOException in the superclass.
        ByteWriter byteWriter = this.writer;
        byteWriter.setPosition(byteWriter.getPosition() + 1);
        super.writeInt32(fieldNumber, value);
    }

    @Override
    public final void writeMessage(int fieldNumber, Message message) throws IOException {
        ByteWriter byteWriter = this.writer;
        byteWriter.setPosition(byteWriter.getPosition() + 1);
        super.writeMessage(fieldNumber, message);
    }

    @Override
    public final void writeBytes(ByteString byteString) throws IOException {
        ByteWriter byteWriter = this.writer;
        byteWriter.setPosition(byteWriter.getPosition() + 1);
        super.writeBytes(byteString);
    }
}
