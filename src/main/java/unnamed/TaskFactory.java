/*
 * Builds UploadTask objects that all share the executor given at construction. Each task gets its
 * file, its callback and a BytesSource created over the given content with tag 14.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class TaskFactory {
    public final ExecutorService executor;

    public TaskFactory(final ExecutorService executor) {
        this.executor = executor;
    }

    public final UploadTask newUploadTask(final File file, final byte[] content, final TaskCallback callback) {
        return new UploadTask(
                file,
                this.executor,
                new BytesSource(content, (byte) 14),
                callback);
    }
}
