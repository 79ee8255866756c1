package unnamed;

import java.io.File;

/**
 * Single-method callback taking a value, a file and encode options, and returning a boolean.
 */
public interface FileCallback {

    boolean accept(Object obj, File file, EncodeOptions encodeOptions);
}
