/*
 * Buffered byte source that can also be read as an NIO channel, with exhaustion checks,
 * required-length guarantees, skipping and typed reads of bytes, shorts, ints, arrays and byte
 * strings.
 */
package unnamed;

import java.nio.channels.ReadableByteChannel;

public interface BufferedByteSource extends ReadableByteChannel, RawByteSource {
   boolean exhausted();

   void require(long byteCount);

   byte readByte();

   short readShort();

   int readInt();

   byte[] readBytes(long byteCount);

   BufferBuilder buffer();

   void skip(long byteCount);

   ByteSequence readByteString(long byteCount);
}
