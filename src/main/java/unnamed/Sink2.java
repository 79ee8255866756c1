/*
 * Byte sink contract that writes byteCount bytes from a BinaryWriter and exposes a Timeout2. close
 * and flush are redeclared without the checked IOException of Closeable and Flushable.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout2 timeout();

    void write(BinaryWriter binaryWriter, long byteCount);
}
