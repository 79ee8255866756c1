/*
 * Callback that receives a chunk of data read from a source at a given offset, together with the
 * reader.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferConsumer {

    void onDataRead(ByteSource source, ByteBuffer data, long offset, ReadListener reader);

}
