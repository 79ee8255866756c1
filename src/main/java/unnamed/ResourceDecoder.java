/*
 * Decoder contract: handles tests whether a source with its options is supported, and decode
 * produces a DecodedResource at the given width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}
