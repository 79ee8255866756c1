/*
 * Wraps another Sink2 and passes close, flush, timeout and write straight to it, so subclasses
 * override only the calls they need to change. toString shows the subclass name with the wrapped
 * sink in parentheses.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSink implements Sink2 {

    private final Sink2 delegate;

    public ForwardingSink(Sink2 delegate) {
        // A null delegate fails here at construction rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @HiddenApi
    public final Sink2 _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    public final Sink2 delegate() {
        return this.delegate;
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        return new StringBuilder(name).append('(').append(delegate).append(')').toString();
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        source.getClass();
        delegate.write(source, byteCount);
    }
}
