/*
 * Wraps a response body so that reads go through a buffered source layered over a pd0 wrapper that
 * is given this object, while content length, content type and close are forwarded unchanged to
 * the wrapped body.
 */
package unnamed;

import java.io.IOException;

public final class BufferedResponseBody extends mj7 {
    public final mj7 body;
    public final BufferedSourceImpl bufferedSource;
    public IOException pendingException;

    public BufferedResponseBody(mj7 responseBody) {
        this.body = responseBody;
        // The buffered source is built once in the constructor, so every call to source() returns
        // this same instance and buffered data is not lost between calls.
        this.bufferedSource = new BufferedSourceImpl(new pd0(this, responseBody.source()));
    }

    @Override
    public final void close() {
        this.body.close();
    }

    @Override
    public final long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public final kp5 contentType() {
        return this.body.contentType();
    }

    @Override
    public final ei0 source() {
        return this.bufferedSource;
    }
}
