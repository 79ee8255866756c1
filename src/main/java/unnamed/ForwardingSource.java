/*
 * Wraps another Source and passes read, timeout and close straight to it. A subclass can therefore
 * override just one call and keep the rest. toString shows the subclass name around the delegate.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source {
    private final Source delegate;

    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    @DeprecatedApi
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        // Returns exactly what the delegate returns.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
