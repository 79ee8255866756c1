/*
 * Pass-through Compressor named "identity": wrapInput and wrapOutput return the given source or
 * sink itself, so data flows through uncompressed. The constructor is private, so INSTANCE is the
 * only instance.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class IdentityCompressor implements Compressor {
    public static final Compressor INSTANCE = new IdentityCompressor();

    private IdentityCompressor() {
    }

    @Override
    public final InputStream wrapInput(InputSource inputSource) {
        return inputSource;
    }

    @Override
    public final OutputStream wrapOutput(OutputSink outputSink) {
        return outputSink;
    }

    @Override
    public final String getName() {
        return "identity";
    }
}
