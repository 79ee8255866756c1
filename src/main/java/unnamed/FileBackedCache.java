/*
 * A yy0 that only forwards both directories and the cache id to its superclass.
 */
package unnamed;

import java.io.File;

public final class FileBackedCache extends yy0 {
    public FileBackedCache(File cacheDirectory, File recordFileDirectory, String cacheId) {
        super(cacheDirectory, recordFileDirectory, cacheId);
    }
}
