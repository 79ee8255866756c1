/*
 * Adapts an al7 to Closeable, so try-with-resources calls the handle's a() when the block exits.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHandle implements Closeable {
    public final al7 handle;

    public CloseableHandle(al7 handle) {
        this.handle = handle;
    }

    @Override
    public final void close() {
        this.handle.a();
    }
}
