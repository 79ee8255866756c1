/*
 * Closeable source that reads up to byteCount bytes into an okio Buffer and exposes its Timeout.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;
import java.io.Closeable;

public interface ReadableSource extends Closeable {

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
