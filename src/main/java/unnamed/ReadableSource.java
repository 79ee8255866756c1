package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {

    long read(Buffer2 sink, long byteCount);

    TimeoutPolicy timeout();
}
