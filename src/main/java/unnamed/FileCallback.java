/*
 * Callback that accepts or rejects an object, a file and Glide Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileCallback {

    boolean accept(Object obj, File file, Options encodeOptions);
}
